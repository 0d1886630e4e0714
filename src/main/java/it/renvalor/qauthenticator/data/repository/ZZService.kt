/*
 * Creates a Retrofit proxy for interface T over a newly built client.
 */
package it.renvalor.qauthenticator.data.repository

class ZZService {

    inline fun <reified T> getService(trustTLS : Boolean) : T {
        val retrofit = ZZRetrofit().getRetrofit(trustTLS = trustTLS)
        return retrofit.create(T::class.java)
    }

}
