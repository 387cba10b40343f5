/*
 * Shows the app filter settings as a bottom-sheet dialog and provides a card-style switch row for
 * the export state. PreferencesScreen reads the current PreferencesState from an
 * AppFilterViewModel and passes it to FilterSheet. FilterSheet hands the state and callbacks to
 * SortFilterContent. User actions go back to the ViewModel as PreferencesIntent values through
 * handleIntent, so the sheet itself keeps no filter state. sortFields and sortOrders pair each
 * stored option value with the string resource used as its label.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.settings

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.LocalActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.Playmeow.official_app893.R
import app.border.SortFilterContent
import app.dialog2.dialogWithColors
import app.dialog2.AppFilterViewModel
import app.flows.PreferencesState
import app.dialog2.PreferencesIntent

/**
 * 排序字段选项
 *
 * 每项为配置值（固定英文标识）与对应显示名称的字符串资源 ID。
 */
val sortFields: List<Pair<String, Int>> = listOf(
    "name" to R.string.filter_sort_by_name,
    "updateTime" to R.string.filter_sort_by_update_time,
    "installTime" to R.string.filter_sort_by_install_time
)

/** 排序顺序选项 */
val sortOrders: List<Pair<String, Int>> = listOf(
    "ASC" to R.string.filter_sort_order_asc,
    "DESC" to R.string.filter_sort_order_desc
)

/**
 * FilterSheet组件
 *
 * 以弹窗展示App过滤筛选条件选择界面。
 *
 * @param visible 弹窗是否可见
 * @param modifier 顶层容器的修饰符
 * @param state 当前的过滤设置状态
 * @param onIntent 用户交互事件的处理回调
 * @param onDismiss 关闭弹窗时的回调函数
 * @param onConfigChanged 配置修改成功后的回调（无参数），用于刷新App列表
 */
@Composable
internal fun FilterSheet(
    visible: Boolean,
    modifier: Modifier = Modifier,
    state: PreferencesState,
    onIntent: (PreferencesIntent) -> Unit,
    onDismiss: () -> Unit,
    onConfigChanged: () -> Unit
) {
    // The sheet uses the expanded bottom-sheet shape and the low surface-container color. The
    // content lambda builds SortFilterContent from the same modifier, state and callbacks, then
    // invokes it inside the current composition.
    dialogWithColors(
        visible = visible,
        onDismiss = onDismiss,
        modifier = modifier,
        shape = BottomSheetDefaults.ExpandedShape,
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        content = {
            app.border.SortFilterContent(
                modifier = modifier,
                state = state,
                onClick = onIntent,
                shapes = onConfigChanged
            ).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    )
}

/**
 * 过滤设置页面
 *
 * 通过 AppFilterViewModel 获取状态，所有用户交互事件以 Intent 交给 ViewModel 处理。
 *
 * UI 与逻辑通过 State + Intent 机制完全分离。
 *
 * @param modifier 顶层容器修饰符
 * @param viewModel 过滤设置的 ViewModel
 * @param visible 是否显示过滤对话框
 * @param onConfigChanged 配置修改成功后的回调（无参数），用于刷新 App 列表
 * @param onDismissRequest 关闭对话框回调
 */
@Composable
fun PreferencesScreen(
    modifier: Modifier = Modifier,
    viewModel: AppFilterViewModel = viewModel(LocalActivity.current as ViewModelStoreOwner),
    visible: Boolean,
    onConfigChanged: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // collectAsState subscribes to the ViewModel's state flow, so a new state value recomposes the
    // sheet. The default ViewModel comes from the hosting activity's store, so every caller in one
    // activity that uses the default shares one instance.
    FilterSheet(
        visible = visible,
        modifier = modifier,
        state = viewModel.state.collectAsState().value,
        onIntent = viewModel::handleIntent,
        onDismiss = onDismissRequest,
        onConfigChanged = onConfigChanged
    )
}

/**
 * 导出状态开关项，点击时以相反的状态调用 onToggle。
 */
@Composable
internal fun ExportToggleItem(
    modifier: Modifier = Modifier,
    exported: Boolean,
    onToggle: (Boolean) -> Unit,
    titleRes: Int? = null,
    enabled: Boolean = true
) {
    // remember keeps the same interaction source across recompositions, so press and ripple state
    // is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    val color = MaterialTheme.colorScheme.primary
    // When enabled, the card uses primary at half opacity. When disabled, it uses full primary,
    // and each content color is derived from its own container.
    val containerColor = color.copy(alpha = 0.5f)
    Card(
        onClick = { onToggle(!exported) },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColorFor(containerColor),
            disabledContainerColor = color,
            disabledContentColor = contentColorFor(color)
        ),
        interactionSource = interactionSource
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all remaining width, which pushes the switch to the
            // row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.pref_advanced_not_exported_title))
                // The second text line appears only when the caller passes a resource ID.
                if (titleRes != null) {
                    Text(text = stringResource(titleRes))
                }
            }
            // With a null onCheckedChange the switch only displays the value. Toggling happens
            // through the card's click, which passes the inverse, for example exported true calls
            // onToggle(false).
            Switch(checked = exported, onCheckedChange = null)
        }
    }
}
