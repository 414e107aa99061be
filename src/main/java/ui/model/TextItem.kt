/*
 * Dialog entry that carries nothing but a piece of text.
 */
package ui.model

class TextItem(val text: String) : DialogItem() {
}
