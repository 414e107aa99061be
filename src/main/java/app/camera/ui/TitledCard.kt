/*
 * Shows a clickable full-width card with a title, using the app's card background color, rounded
 * corners and 16 dp of bottom padding so that stacked cards are spaced apart.
 */
package app.camera.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
public fun titledCard(cardTitle: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        onClick = onClick,
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
    ) {
        Text(cardTitle)
    }
}
