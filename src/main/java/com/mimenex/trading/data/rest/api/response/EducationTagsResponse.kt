/*
 * ListResponse subtype whose elements are EducationTag items, a companion to education posts.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.EducationTag

class EducationTagsResponse: ListResponse<EducationTag>()
