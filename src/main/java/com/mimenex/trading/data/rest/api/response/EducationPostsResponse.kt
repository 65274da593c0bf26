/*
 * ListResponse subtype whose elements are EducationPost items from the types package.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.EducationPost

class EducationPostsResponse: ListResponse<EducationPost>()
