package app.education

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.education.chapters.EducationChaptersFragment

/** The Education tab's root screen: the education chapters. */
class EducationFragment : FragmentScreen() {

    override fun createFragment() = EducationChaptersFragment()

    override fun getFragmentTag(): String = "education_chapters_fragment"
}
