/*
 * Copies a ChartSource's name, version and url into an InAppUpdateDto.
 */
package update.mapper

import NorvaRia.ChartSource
import dto.InAppUpdateDto

fun ChartSource.toDto(): InAppUpdateDto {
    return InAppUpdateDto(
        name = this.name,
        version = this.version,
        url = this.url
    )
}
