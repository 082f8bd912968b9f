/*
 * Handles the answer to the code check. On 200 it reads the user's access_to_number flag from the
 * body, records the phone number with SessionStore and reports the login, with the password, to
 * the view. A 402, any other code and a failed call each show an activation error.
 */
package com.garritia.garritia_app.ui.auth

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.user.session.store.SessionStore

class VerifyCodeCallback(private val presenter: AuthPresenter, private val phoneNumber:String,private val password:String) : Callback<ResponseBody> {




    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // Only exactly 200 counts as success; any other 2xx code falls into the general
        // server-error branch.
        if(response.code()==200){
            val json_contact = response.body()?.string()
            val resMsg = JSONObject(json_contact)
            val userContact = JSONObject(resMsg.get("user").toString())
            val acsessToNumber= userContact.getBoolean("access_to_number")
            SessionStore.setUserId(phoneNumber)
            SessionStore.identifyUser(phoneNumber)
            presenter.view.onLoginSuccess(phoneNumber,password,acsessToNumber)
        }

        else  if (response.code() == 402)
            presenter.view.showActivationError("کد وارد شده اشتباه می باشد")
        else
            presenter.view.showActivationError("خطا در ارتباط با سرور")
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showActivationError("خطا در ارتباط با سرور")
    }










}
