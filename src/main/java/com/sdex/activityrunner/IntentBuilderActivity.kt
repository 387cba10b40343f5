/*
 * Builds an intent for one target activity from launch parameters held in a FilterViewModel, whose
 * state starts from the package and class extras. onCreate puts a vertical column inside a
 * ScrollView. While the screen is at least STARTED, it collects the view model's state and
 * rebuilds every row through show on each emission. Each row is a tagged TextView whose click
 * opens a DialogFragment, with its arguments packed by bundleOf. A new state from the view model
 * redraws all rows from scratch.
 */
package com.sdex.activityrunner

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.ActionFilterFragment
import app.dialog.AddExtraDialog
import app.dialog.CategoryFilterFragment
import app.dialog.ExportUriDialog
import app.dialog.TextInputDialogFragment
import app.intent.IntentCategories
import app.intent.IntentFlags
import app.registry.InitializerRegistry
import com.Playmeow.official_app893.R
import kotlinx.coroutines.launch
import y9.FilterState
import y9.FilterViewModel

/**
 * The intent builder for one activity, named by the [EXTRA_PACKAGE_NAME] and [EXTRA_CLASS_NAME]
 * extras. It shows the launch parameters one per row; a row opens the dialog that edits it, and
 * the last row exports the intent as a URI.
 */
class IntentBuilderActivity : AppCompatActivity() {

    /** Creates the FilterViewModel that the dialogs also read through this activity. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        // The registry maps FilterViewModel to a builder, so viewModels() gets an instance seeded
        // from the intent. Both the package and class extras must be present when that builder
        // runs.
        InitializerRegistry(1).apply {
            register(FilterViewModel::class) {
                FilterViewModel(
                    FilterState(intent.getStringExtra(EXTRA_PACKAGE_NAME)!!, intent.getStringExtra(EXTRA_CLASS_NAME)!!),
                )
            }
        }.build()
    }

    /**
     * Resolved lazily through defaultViewModelProviderFactory and held in the activity's
     * ViewModelStore, so the state outlives configuration changes.
     */
    private val viewModel: FilterViewModel by viewModels()

    /**
     * Set in onCreate before the state collection starts, so show always finds it initialised.
     */
    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_CLASS_NAME)
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rows) })
        // repeatOnLifecycle cancels the collection when the screen drops below STARTED and starts
        // it again on return. show then runs for whatever the flow emits after the restart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.state.collect(::show) }
        }
    }

    private fun show(state: FilterState) {
        // Clearing first makes each emission rebuild the whole list, so rows never pile up across
        // states.
        rows.removeAllViews()
        row(R.string.launch_param_action, state.action) {
            open(ActionFilterFragment(), "arg_type" to R.string.launch_param_action)
        }
        row(R.string.launch_param_data, state.data) {
            open(TextInputDialogFragment(), "arg_type" to R.string.launch_param_data, "arg_initial_value" to state.data)
        }
        row(R.string.launch_param_mime_type, state.mimeType) {
            open(ActionFilterFragment(), "arg_type" to R.string.launch_param_mime_type)
        }
        // Each element is looked up in getCategoryNames() and the names are joined with ", ". For
        // example, categories [0, 2] become the names at 0 and 2, as "first, third".
        row(R.string.launch_param_categories, state.categories.joinToString { IntentCategories.getCategoryNames()[it] }) {
            open(CategoryFilterFragment(), "arg_type" to R.string.launch_param_categories)
        }
        row(R.string.launch_param_flags, state.flags.joinToString { IntentFlags.getFlagNames()[it] }) {
            open(CategoryFilterFragment(), "arg_type" to R.string.launch_param_flags)
        }
        // One row per extra, tagged with the extra itself. Its index goes to AddExtraDialog, while
        // the add row below passes -1, which no real index equals.
        state.extras.forEachIndexed { position, extra ->
            addRow(extra, "${extra.key} = ${extra.value}") {
                open(AddExtraDialog(), "arg_initial_extra" to extra, "arg_position" to position)
            }
        }
        row(R.string.intent_builder_add_extra, null) { open(AddExtraDialog(), "arg_position" to -1) }
        // The export dialog receives the whole current state, so it exports exactly what the rows
        // show.
        row(R.string.history_item_dialog_export_uri, null) { open(ExportUriDialog(), "arg_launch_params" to state) }
    }

    /**
     * The label alone when value is null or empty, otherwise "label: value". With an action label
     * reading Action and value VIEW, the row shows "Action: VIEW".
     */
    private fun row(label: Int, value: String?, onClick: () -> Unit) =
        addRow(label, if (value.isNullOrEmpty()) getString(label) else getString(label) + ": " + value, onClick)

    /** Adds a clickable row; [tag] finds it again. */
    private fun addRow(tag: Any, text: String, onClick: () -> Unit) {
        // 16 dp converted to pixels. At density 2.0 this gives 32 px on every side, and toInt
        // drops any fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        rows.addView(TextView(this).apply {
            this.tag = tag
            this.text = text
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        })
    }

    private fun open(dialog: DialogFragment, vararg arguments: Pair<String, Any?>) {
        // bundleOf throws for value types a Bundle can't hold, so every argument value passed here
        // must be one that Bundle accepts.
        dialog.arguments = bundleOf(*arguments)
        // No tag is given, so each click shows a new dialog instance.
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Keys the caller must fill, as ActivitiesListActivity does when a row is tapped.
     */
    companion object {
        const val EXTRA_PACKAGE_NAME = "package_name"
        const val EXTRA_CLASS_NAME = "class_name"
    }
}
