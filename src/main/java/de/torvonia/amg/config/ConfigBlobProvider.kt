/*
 * Returns a fixed encoded configuration as one string made of two newline-terminated text segments
 * joined together; nothing here parses or decodes it.
 */
package de.torvonia.amg.config

object ConfigBlobProvider {
    fun getEncodedConfig(): String {
        return "BDSjoodnaB69nC49JFCwFDS/VVaZvyDy8cdi2uiajDjPaQ1/UScRnUHXpibPHNQOkca91m1lIUs330WVillA9SFhC1U1b9uAbYJyPTJo3SCRDotqZIxv+T6q0dhK0bjR9r9KjmTy7US5Hhu8RtG6gzwu0/QNzztLohupvZlJlb008ebWyCnHxiPhd079j0v3dJqbi7RFkCPMDloGHrvY0LrqeBtGC0aqu8oWb7wrzJ2SriNd+zk5oiCGvvt3XodJmhjvtQhJQwMIr/99IlYjvGBQGapA2vqZ6nX6EFl8ydb9FnxEcSA5mEjtm+zyOZ0NrmmJYW0kz3NZu9BhqwjPsQ==\n" +
               "U2NhbmJvdFNESwpkZS5hb2tzeXN0ZW1zLmFtZyoKMTc2NzEzOTE5OQo1OTAKMg==\n"
    }
}
