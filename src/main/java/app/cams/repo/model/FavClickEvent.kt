package app.cams.repo.model

// Define the FavClickEvent data class
data class FavClickEvent(
    val camId: String?,
    val holder: Boolean,
    val position: Int
)
