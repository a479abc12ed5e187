/*
 * Builds the file paths of a page's stored images from the settings and the pages directory,
 * without creating or checking any file. Each image sits at pagesDirectory/pageId/name, where name
 * is a PageFileType base name passed through appendFileSuffix, so the settings decide whether
 * every path ends in the format's extension. This class leaves pagesDirectory abstract, so a
 * concrete subclass must supply it, and every path here is reached through resolvePagesDirectory.
 */
package io.gallero.sdk.persistence

import app.imaging.FilterType
import java.io.File
import java.io.IOException

abstract class AbstractPageStorage(
    protected val pageStorageSettings: PageStorageSettings,
) : PageStorage {

    @Throws(IOException::class)
    override fun getOriginalImagePreview(pageId: String) : File {
        return resolvePagesDirectory().resolve(pageId).resolve(
            appendFileSuffix(PageStorage.PageFileType.ORIGINAL_IMAGE_PREVIEW.fileName)
        )
    }

    @Throws(IOException::class)
    override fun getDocumentImage(pageId: String): File {
        return resolvePagesDirectory().resolve(pageId).resolve(
            appendFileSuffix(PageStorage.PageFileType.DOCUMENT_IMAGE.fileName)
        )
    }

    /**
     * Every entry name directly inside the pages directory counts as a page id, whatever kind of
     * entry it is.
     */
    @Throws(IOException::class)
    override fun listPageIds(): List<String> {
        return resolvePagesDirectory().list().toList()
    }

    /**
     * The filter's name is joined to the filtered_preview_ base, so each filter gets its own file
     * in the page directory.
     */
    @Throws(IOException::class)
    override fun getFilteredImagePreview(pageId: String, filterType: FilterType): File {
        return resolvePagesDirectory().resolve(pageId).resolve(
            appendFileSuffix(PageStorage.PageFileType.FILTERED_PREVIEW.fileName + filterType.filterName)
        )
    }

    @Throws(IOException::class)
    override fun getDocumentImagePreview(pageId: String): File {
        return resolvePagesDirectory().resolve(pageId).resolve(
            appendFileSuffix(PageStorage.PageFileType.DOCUMENT_IMAGE_PREVIEW.fileName)
        )
    }

    @Throws(IOException::class)
    override fun getPageDirectory(pageId: String) : File {
        return resolvePagesDirectory().resolve(pageId)
    }

    @Throws(IOException::class)
    override fun getUnfilteredDocumentImage(pageId: String): File {
        return resolvePagesDirectory().resolve(pageId).resolve(
            appendFileSuffix(PageStorage.PageFileType.UNFILTERED_DOCUMENT_IMAGE.fileName)
        )
    }

    @Throws(IOException::class)
    override fun getOriginalImage(pageId: String): File {
        return resolvePagesDirectory().resolve(pageId).resolve(
            appendFileSuffix(PageStorage.PageFileType.ORIGINAL_IMAGE.fileName)
        )
    }

    @Throws(IOException::class)
    override fun getUnfilteredDocumentImagePreview(pageId: String): File {
        return resolvePagesDirectory().resolve(pageId).resolve(
            appendFileSuffix(PageStorage.PageFileType.UNFILTERED_DOCUMENT_IMAGE_PREVIEW.fileName)
        )
    }

    @Throws(IOException::class)
    protected fun resolvePagesDirectory(): File {
        return pagesDirectory
    }

    /**
     * With the flag off, DOCUMENT_IMAGE stays document_image; with it on, the format's extension
     * string is appended as it is, and no dot is inserted here.
     */
    protected fun appendFileSuffix(imageTypeName: String): String {
        if (pageStorageSettings.addImageFileFormatExtension) {
            return imageTypeName + pageStorageSettings.imageFormat.formatExtension
        }
        return imageTypeName
    }
}
