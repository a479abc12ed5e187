package common.model

class Blob(
        /**
         * The local path.
         */
        val localPath: String,

        /**
         * The remote path.
         */
        val remotePath: String
) {

    // boilerplate

    override fun equals(o: Any?): Boolean {
        // Two blobs are equal only when both paths match exactly, and hashCode below uses the same
        // two fields.
        if (this === o) return true
        return if (o !is Blob) false else localPath == o.localPath && remotePath == o.remotePath
    }

    override fun hashCode(): Int {
        var result1 = localPath.hashCode()
        // Combines both paths as 31 * localPath.hashCode() + remotePath.hashCode(), keeping
        // hashCode consistent with equals.
        result1 = 31 * result1 + remotePath.hashCode()
        return result1
    }

    override fun toString(): String {
        // Produces, for example, Blob{localPath='a', remotePath='b'}.
        return "Blob{" +
                "localPath='" + localPath + '\''.toString() +
                ", remotePath='" + remotePath + '\''.toString() +
                '}'.toString()
    }
}
