/*
 * Compose screens for one package's items and for a settings toggle list. PackageScreen asks the
 * repository to load the package, collects its state flow and hands the latest record to
 * AppIconSection, which renders it through packageItems inside a padded lazy list. ToggleList
 * shares an expanded flag with its list rows and shows PreferencesScreen while that flag is set.
 * BottomActions is a fixed-height button bar whose Done button forwards to the caller.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.ActionButton
import app.viewmodel.ItemRecord
import app.viewmodel.ItemRepository
import com.Playmeow.official_app893.R

// Lista desplazable con el contenido de [item]
@Composable
fun AppIconSection(
    item: ItemRecord,
    onClick: (ItemRecord) -> Unit
) {
    LazyColumn(
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = 100.dp, vertical = 50.dp)
    ) {
        packageItems(item = item, onClick = onClick)
    }
}

@Composable
fun PackageScreen(
    viewModel: ItemRepository,
    packageName: String,
    modifier: Modifier = Modifier,
    onItemClick: (ItemRecord) -> Unit
) {
    // Cargar los items al inicializar la pantalla
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the load starts once when the screen enters composition and is not
        // repeated on recomposition or when packageName changes.
        viewModel.load(packageName)
    }
    // Until the flow emits, the screen shows a record with a null first field and no entries;
    // collection pauses while the lifecycle is below STARTED.
    val item by viewModel.state.collectAsStateWithLifecycle(
        initialValue = ItemRecord(null, emptyList())
    )
    AppIconSection(item = item, onClick = onItemClick)
}

@Composable
fun BottomActions(
    modifier: Modifier = Modifier,
    onDone: () -> Unit
) {
    Column(modifier = modifier.height(120.dp)) {
        Row(
            modifier = Modifier.weight(1.0f),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ActionButton(onClick = { onDone() }) {
                Text(text = stringResource(R.string.done))
            }
            ActionButton(onClick = {}) {
                Text(text = stringResource(R.string.cancel))
            }
        }
    }
}

@Composable
fun ToggleList(
    modifier: Modifier = Modifier,
    items: List<String>,
    navigateTo: (String) -> Unit
) {
    // Passed to the list rows so they can open the preferences dialog; the dialog's dismiss
    // callback sets it back to false.
    val expanded = remember { mutableStateOf(false) }

    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = 100.dp, vertical = 50.dp)
    ) {
        toggleListItems(items = items, expanded = expanded, navigateTo = navigateTo)
    }

    if (expanded.value) {
        PreferencesScreen(
            Modifier.width(480.dp),
            visible = expanded.value,
            onConfigChanged = {},
            onDismissRequest = { expanded.value = false }
        )
    }
}
