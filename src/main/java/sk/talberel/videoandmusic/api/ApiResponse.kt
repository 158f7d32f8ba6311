package sk.talberel.videoandmusic.api

import ad.c_2 as ResponseData
import androidx.annotation.Keep
import ya.b_2 as SerializedName

/**
 * Keep retains this class and its field names so JSON mapping still works after shrinking.
 */
@Keep
data class ApiResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: ResponseData
)
