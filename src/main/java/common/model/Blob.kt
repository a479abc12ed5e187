/*
 * Immutable pair of a local and a remote path with value equality, so Blobs with equal paths are
 * equal and hash alike.
 */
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is Blob) false else localPath == other.localPath && remotePath == other.remotePath
    }

    override fun hashCode(): Int {
        var result = localPath.hashCode()
        // Uses the usual 31-multiplier combination, with both paths taking part to match equals.
        result = 31 * result + remotePath.hashCode()
        return result
    }

    override fun toString(): String {
        // Renders, for example, Blob{localPath='a', remotePath='b'}.
        return "Blob{" +
                "localPath='" + localPath + '\''.toString() +
                ", remotePath='" + remotePath + '\''.toString() +
                '}'.toString()
    }
}
