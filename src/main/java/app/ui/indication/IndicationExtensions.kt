/*
 * Adds withIndication, which calls uWSCP9nNIvOv50z with true and configureDefaults;
 * configureDefaults passes the elh3m8mA6niUvVajNW9LW() value from
 * Z4N8T9AG8azHd79uvOEmM1rS0z.evWq7ToOEBINw to the receiver's GZOfTthU8K.
 */
package app.ui.indication

import I1LH611NZr0mg.Kd0gWxppeCqbechkUN4gCRtH2De
import c0fMVRhKTmxPd2f.GZOfTthU8K
import c0fMVRhKTmxPd2f.Z4N8T9AG8azHd79uvOEmM1rS0z
import c0fMVRhKTmxPd2f.b1FZfAOkBPAutuxiwlTOt15
import c0fMVRhKTmxPd2f.uWSCP9nNIvOv50z

fun Kd0gWxppeCqbechkUN4gCRtH2De.withIndication(): Kd0gWxppeCqbechkUN4gCRtH2De {
    return uWSCP9nNIvOv50z(true, ::configureDefaults)
}

private fun configureDefaults(receiver: b1FZfAOkBPAutuxiwlTOt15) {
    receiver.GZOfTthU8K(
        Z4N8T9AG8azHd79uvOEmM1rS0z.evWq7ToOEBINw.elh3m8mA6niUvVajNW9LW()
    )
}
