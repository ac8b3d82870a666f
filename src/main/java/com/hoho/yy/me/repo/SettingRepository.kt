/*
 * Empties four storage directories, looked up through FileUtils and the app context, and then
 * reports success. clearAppCache runs the whole sweep inside runInIO and calls
 * deleteDirectoryContents once per directory. That helper recurses through subfolders and logs
 * each result.
 */
package com.hoho.yy.me.repo

import android.os.Environment
import app.log2.Logger
import com.hoho.base.utils.AppContextHolder
import com.android.lib.utils.FileUtils
import com.hoho.base.other.BaseRepository
import com.hoho.net.ApiResult
import java.io.File

class SettingRepository : BaseRepository() {

    /**
     * The result is always Success(true): a failed delete is only logged, and a missing directory
     * is skipped.
     */
    suspend fun clearAppCache() = runInIO {
        val tempDir = File(FileUtils.getExternalCacheDir2(), "temp")
        deleteDirectoryContents(tempDir)
        deleteDirectoryContents(FileUtils.getExternalFilesDir2(Environment.DIRECTORY_DOWNLOADS))
        deleteDirectoryContents(FileUtils.getDownloadDir())
        deleteDirectoryContents(File(AppContextHolder.getAppContext().cacheDir, ".netCache"))
        ApiResult.Success(true)
    }

    // Deletes the files below the given directory; the directories themselves are kept.
    private fun deleteDirectoryContents(file: File?) {
        // A null directory returns at once, so a lookup that yields null simply drops out of the
        // sweep.
        file ?: return
        if (!file.exists()) return

        // listFiles returns null when the path is not a directory or cannot be read, and the let
        // then skips it.
        file.listFiles()?.let {
            for (child in it) {
                if (child.exists()) {
                    if (child.isDirectory) {
                        // The recursion empties the subfolder first, but the subfolder itself is
                        // never deleted; its path is only logged.
                        deleteDirectoryContents(child)
                        Logger.logDebug("dir: " + child.absolutePath + " ")
                    } else {
                        val deleted = child.delete()
                        if (deleted) {
                            Logger.logDebug("delete " + child.absolutePath + "  success !")
                        } else {
                            Logger.logDebug("delete " + child.absolutePath + "  fail !")
                        }
                    }
                }
            }
        }
    }
}
