/*
 * Gives other names to the view binding reflector and to one fragment's binding.
 */
package binding

import com.mimenex.trading.databinding.FragmentObriVexBinding
import ui.binding.ViewBindingReflector

typealias ElleLorUseCase<T> = ViewBindingReflector<T>

typealias FragmentViewBinder<T> = ViewBindingReflector<T>

typealias ObriVexBinding = FragmentObriVexBinding
