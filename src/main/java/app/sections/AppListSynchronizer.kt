/*
 * Brings the stored application list in line with what the PackageManager reports. sync() asks for
 * packages changed since the saved sequence number, narrows the installed list to those, builds
 * models through packageInfoProvider, then diffs them by package name against database rows to
 * delete stale rows and insert new or changed ones. Last, it stores a fresh sequence number, or
 * resets it to 0 when the boot count has changed, so the next delta query starts from a valid
 * point.
 */
package app.sections

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.core2.TaggedWrapper
import app.flows.PreferenceKeys
import app.dalnobex.ComponentHelper
import compat.PackageFlags
import database.SyncConfig
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.ErrorReporter
import query.ResolveFlags

class AppListSynchronizer(
    val context: Context,
    private val cacheRepository: TaggedWrapper,
    val packageInfoProvider: ComponentHelper,
    val preferences: PreferenceKeys
) {
    /**
     * Changed-package sequence queries exist from API 26 (O); below that every sync is a full
     * scan.
     */
    val supportsChangedPackages = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    suspend fun sync() {
        val db = cacheRepository.wrapped as SyncConfig
        val pm = packageInfoProvider.target as PackageManager

        // 处理 Changed Packages
        val changes = if (supportsChangedPackages
            && preferences.packageSequence != -1) {
            // A stored sequence of -1 skips the delta query; a null result leaves changedPackages
            // null, so the filter below keeps every package.
            pm.getChangedPackages(preferences.packageSequence)
        } else null

        val changedPackages = changes?.packageNames?.toSet()

        // 处理 All Packages
        val installedPackages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getInstalledPackages(PackageFlags.flags())
        } else {
            @Suppress("DEPRECATION")
            pm.getInstalledPackages(0)
        }
        // Falls back to the packages of activities resolving ACTION_MAIN when the installed list
        // comes back empty.
        val allPackageIds = installedPackages.map { it.packageName }.ifEmpty {
            val mainIntent = Intent(Intent.ACTION_MAIN)
            val resolveFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.queryIntentActivities(mainIntent, ResolveFlags.flags())
            } else {
                @Suppress("DEPRECATION")
                pm.queryIntentActivities(mainIntent, 0)
            }
            resolveFlags.map { 
                it.activityInfo.applicationInfo.packageName 
            }
        }

        // 只保留发生变化的包
        val packageNames = allPackageIds.filter {
            changedPackages == null || it in changedPackages
        }

        // 获取包信息
        val successfulPackageInfo = packageNames.mapNotNull { 
            packageInfoProvider.getApplicationModel(it) 
        }

        // 获取数据库现有数据
        val existingEntities = if (changedPackages != null && changedPackages.isNotEmpty()) {
            // Only rows for changed packages are loaded, so the removal diff cannot touch rows of
            // other packages.
            db.getapplication(changedPackages)
        } else {
            db.getapplication() // 全量获取
        }

        // A package whose getApplicationModel result was null is missing from successfulMap, so
        // its existing row counts as removed.
        val existingMap = existingEntities.associateBy { it.packageName } // 使用 Map 进行 O(1) 提速
        val successfulMap = successfulPackageInfo.associateBy { it.packageName }

        // Diff (对比差异): 找出需要删除的
        val modelsToRemove = existingEntities.filter { it.packageName !in successfulMap }

        // Diff: 找出需要插入或更新的
        val modelsToUpdate = successfulPackageInfo.filter { new ->
            val old = existingMap[new.packageName]
            // Relies on the model's equals, so a difference in any compared field rewrites that
            // row.
            old == null || old != new // 基于 Equals
        }

        // 执行数据库操作
        if (modelsToRemove.isNotEmpty()) {
            db.deleteApplication(modelsToRemove)
            ErrorReporter.log("Removed ${modelsToRemove.size} apps")
        }

        if (modelsToUpdate.isNotEmpty()) {
            db.insert(modelsToUpdate)
            ErrorReporter.log("Saved (Insert/Update) ${modelsToUpdate.size} apps")
        }

        // 安卓序列号更新
        if (supportsChangedPackages) {
            val seq = preferences.packageSequence
            val scope = preferences.scope

            // 读取上次保存的 Boot Count
            val prevBootCount = runBlocking(EmptyCoroutineContext) { preferences.read(preferences.BootCount) }

            // 获取 System 的 Boot Count，如果重启过，判定序列失效，重置状态
            val currentBootCount = Settings.Global.getInt(context.contentResolver, "boot_count", 0)
            // On a boot count change, both writes are launched in scope and not awaited, so sync()
            // can return before they finish.
            if (currentBootCount != prevBootCount) {
                // 已重启，重置序列
                scope.launch { preferences.edit { this[preferences.BootCount] = currentBootCount } }
                scope.launch { preferences.edit { this[preferences.PackageSequence] = 0 } }
                ErrorReporter.log("Update boot count: $prevBootCount -> $currentBootCount")
            } else {
                // Queried again after the database writes to get the current sequence; a null
                // result leaves the stored value unchanged.
                pm.getChangedPackages(seq)?.let { newChanges ->
                    val sequenceNumber = newChanges.sequenceNumber
                    scope.launch { preferences.edit { this[preferences.PackageSequence] = sequenceNumber } }
                    ErrorReporter.log("Update sequence number: $seq -> $sequenceNumber")
                }
            }
        }
    }
}
