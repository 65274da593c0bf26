/*
 * Returns a new, default-constructed EducationPreferences on every call, with no shared instance.
 */
package app.providers

import app.education.EducationPreferences

object DrawingToolsDefaultsModule {
    fun createDrawingToolsDefaults(): EducationPreferences {
        return EducationPreferences()
    }
}
