package DorlaTor

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JsonName values are the serialized names, so renaming a constant does not change the stored
 * or sent form.
 */
enum class OptionType {
    @JsonName("blitz")
    BLITZ,

    @JsonName("turbo")
    TURBO,

    @JsonName("binary")
    BIN,

    @JsonName("free")
    FREE,

    @JsonName("range")
    RANGE
}
