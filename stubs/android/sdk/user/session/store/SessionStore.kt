// A small stand-in for the user identity calls of the Crisp chat SDK, which the registry doesn't
// serve, kept under the name the app calls it by. Written from this app's calls only: the signed-in
// user is set and identified (both with the phone number); im.crisp.sdk.CrispChatView shows them.
package sdk.user.session.store

object SessionStore {

    private var userId: String? = null
    private var identifiedUser: String? = null

    @JvmStatic
    fun setUserId(userId: String) {
        this.userId = userId
    }

    @JvmStatic
    fun identifyUser(user: String) {
        identifiedUser = user
    }

    @JvmStatic
    fun getUserId(): String? = userId

    @JvmStatic
    fun getIdentifiedUser(): String? = identifiedUser
}
