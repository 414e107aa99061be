package ui

import androidx.compose.runtime.Composable
import app.ui.Header

/** The screens' top bar ([Header]) under the name and argument that the group settings use. */
@Composable
fun ShowHeader(title: String, onBackClick: () -> Unit) = Header(title, onBackClick)
