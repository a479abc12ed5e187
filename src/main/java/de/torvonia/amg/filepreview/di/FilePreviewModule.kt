/*
 * Builds the Koin module for file preview, where FilePreviewData and ShareFileUseCase are shared
 * singletons and the view model takes its last dependency from the "filesDir" qualifier.
 */
package de.torvonia.amg.filepreview.di

import app.attachment.FilePreviewData
import de.torvonia.amg.filepreview.FilePreviewViewModel
import de.torvonia.amg.filepreview.usecases.ShareFileUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

fun createModule(): Module =
    module {
        single {
            FilePreviewData()
        }

        single {
            ShareFileUseCase(
                androidApplication(),
                get()
            )
        }

        // A factory makes a new view model on every resolution, so no view model state carries
        // over from one resolution to the next.
        factory {
            FilePreviewViewModel(
                get(),
                get(),
                get(),
                get(),
                get(qualifier = qualifier("filesDir"))
            )
        }
    }
