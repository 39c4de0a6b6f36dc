/*
 * Runs as a WorkManager worker that sends a session-refresh request carrying the stored session
 * and user tokens through a lazily built PosApiClient, and reports success whatever the request's
 * outcome. The result comes back through this worker's listener callbacks. On success, the JSON
 * body is parsed and any new session token is saved. Both callbacks then ask the component manager
 * to reschedule the work, tagged "SUCCESS" or "FAIL".
 */
package com.zenrino.session

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenrino.app.BaseApplicationController
import com.zenrino.components.IComponent
import com.zenrino.config.PokerAppConfig
import com.zenrino.context.AppContext
import com.zenrino.context.settings.AppSettings
import com.zenrino.context.state.AppState
import com.zenrino.posapi.auth.PosApiRefreshSessionRequest
import com.zenrino.posapi.client.PosApiClient
import com.zenrino.utils.AppConsts
import com.google.gson.Gson

class SessionRefreshWorker(var mContext: Context, params: WorkerParameters) :
        Worker(mContext, params), PosApiRefreshSessionRequest.RefreshResponseListener {

  /**
   * Cached per worker instance and filled on first use by getPosApiClient.
   */
  var posApiClientRefresh: PosApiClient? = null

  override fun doWork(): Result {
    posApiRefreshData()
    return Result.success()
  }

  private fun posApiRefreshData() {
    val appContext = BaseApplicationController.instance()?.appContext()
    // Without an app context or settings, no request is sent, so no callback fires and nothing
    // reschedules.
    if (appContext?.appSettings<AppSettings>() != null) {
      val connectionSettings = appContext.appSettings<AppSettings>().connectionSettings()
      val refreshSessionRequest =
          PosApiRefreshSessionRequest(
              connectionSettings.sessionToken, connectionSettings.userToken, this)
      getPosApiClient(appContext).execute(refreshSessionRequest)
    }
  }

  override fun posApiRefreshFailed(request: PosApiRefreshSessionRequest?, statusCode: Int) {
    //reschedule task on failure to retry
    val appContext = BaseApplicationController.instance()?.appContext()
    // With no app context, the reschedule notification is skipped, which ends the retry chain.
    if (appContext != null) {
      appContext.appState<AppState>()?.componentManager?.notifyComponents(IComponent.Notification.RESCHEDULE_WORK,
              AppConsts.DisconnectReason.NO_ACTION,"FAIL")
    }
  }

  override fun posApiRefreshSuccess(response: String?) {
    val appContext = BaseApplicationController.instance()?.appContext()
    if (appContext?.appSettings<AppSettings>() != null) {
      // A null response makes Gson return null, which the safe call on the next line absorbs.
      val posApiResponse = Gson().fromJson(response, PosApiRefreshSessionResponse::class.java)
      val sessionToken = posApiResponse?.sessionToken
      val connectionSettings = appContext.appSettings<AppSettings>().connectionSettings()
      // Stored before rescheduling so that the next run sends the new session token; a response
      // without one keeps the stored token.
      if (sessionToken != null) connectionSettings.setSessionToken(sessionToken)
      //reschedule task
      appContext.appState<AppState>()?.componentManager?.notifyComponents(IComponent.Notification.RESCHEDULE_WORK,
              AppConsts.DisconnectReason.NO_ACTION,"SUCCESS")
    }
  }

  /**
   * Built once from the app config's URL, access id and AB flag; later calls reuse it even if the
   * config changes.
   */
  private fun getPosApiClient(appContext: AppContext): PosApiClient {
    if (posApiClientRefresh == null) {
      val appConfig = appContext.appConfig<PokerAppConfig>()
      val url = appConfig.validPosApiUrl
      val posApiAccessId = appConfig.posApiAccessId
      val isAbEnabled = appConfig.isAbEnabled
      posApiClientRefresh = PosApiClient(url, posApiAccessId, isAbEnabled)
    }
    return posApiClientRefresh as PosApiClient
  }

  /**
   * Gson fills these fields by matching JSON keys to the field names.
   */
  private class PosApiRefreshSessionResponse {
    var sessionToken: String? = null
    var timeStamp: String? = null
  }
}
