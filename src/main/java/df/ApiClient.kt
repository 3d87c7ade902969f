package df

import http.HttpResponse

/**
 * Executes requests.
 */
interface ApiClient {

    suspend fun execute(request: ApiRequest): HttpResponse
}
