/*
 * Maps a reply into a status string and a JSON data tree left untyped for callers to parse.
 */
package sk.talberel.videoandmusic.api

import com.google.gson.JsonElement
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: JsonElement
)
