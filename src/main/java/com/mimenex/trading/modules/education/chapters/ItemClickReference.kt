/*
 * Adapts EducationChaptersFragment.onItemClick into a one-argument function: invoke casts its
 * argument to EducationChapterVO and the stored receiver to the fragment, calls onItemClick and
 * returns Unit.
 */
package com.mimenex.trading.modules.education.chapters

import chapters.EducationChapterVO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ItemClickReference(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    EducationChaptersFragment::class.java,
    "onItemClick",
    "onItemClick(Lchapters/EducationChapterVO;)V",
    0
), Function1<Any?, Any?> {

    fun onItemClick(p0: EducationChapterVO) {
        (receiver as EducationChaptersFragment).onItemClick(p0)
    }

    override fun invoke(p1: Any?): Any? {
        onItemClick(p1 as EducationChapterVO)
        return Unit
    }
}
