package DorlaTor

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values are the serialized names, so renaming a constant does not change the stored
 * or sent form.
 */
enum class OptionType {
    @SerializedName("blitz")
    BLITZ,

    @SerializedName("turbo")
    TURBO,

    @SerializedName("binary")
    BIN,

    @SerializedName("free")
    FREE,

    @SerializedName("range")
    RANGE
}
