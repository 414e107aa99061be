/*
 * Wraps AccountApi calls and turns each HTTP outcome into a result value for callers instead of an
 * exception. Building an instance starts a coroutine on the IO dispatcher that collects the
 * provider's API service flow with an AccountFlowCollector holding this service. No method here
 * assigns accountApi. Suspend methods use the Retrofit suspend endpoints; the rest call execute()
 * and block the thread they run on. Exceptions thrown by the calls themselves are caught, logged
 * and mapped to an error result.
 */
package app.account.network

import app.account.AccountFlowCollector
import app.account.result.AsyncResult
import app.account.result.CameraIdleState
import app.account.result.EmptyResult
import app.account.result.ResultBase
import app.account.result.SuccessResult
import app.api.provider.ApiProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.ApiCallErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dalritor.applink.account.data.AccountCheckPasswordDO
import dalritor.applink.account.data.AccountDO
import dalritor.applink.account.data.AccountUpdatePasswordDO
import dalritor.applink.account.data.CreateAccountDO
import dalritor.applink.account.data.LoginDO
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.exception.UnAuthorizedException
import dalritor.applink.base.network.exception.UnknownException

class AccountNetworkService(
    apiProvider: ApiProvider,
) {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Every method reads this, but only login waits for it to be set. Any other method that runs
     * first throws UninitializedPropertyAccessException inside its try block and so returns its
     * error value.
     */
    lateinit var accountApi: AccountApi

    init {
        // The collection runs in GlobalScope, so nothing in this class cancels it; it keeps going
        // for as long as the flow stays open.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect(
                AccountFlowCollector(this@AccountNetworkService, 5),
            )
        }
    }

    /**
     * Gives the body on a 2xx response, which can still be null when the body is empty. Any other
     * status gives a RuntimeException, and a failed request gives the caught exception. For
     * example, a 404 yields AsyncResult(null, RuntimeException).
     */
    suspend fun getAccountAsync(uuid: String): AsyncResult<AccountDO> {
        val apiCall = "AccountNetworkService getAccountAsync() uuid:$uuid"
        logger.debug(apiCall)

        try {
            val response = accountApi.getAccountAsync(uuid)

            logger.debug("AccountNetworkService getAccountAsync response:$response")
            if (response.isSuccessful) {
                return AsyncResult(response.body(), null)
            }
        } catch (t: Exception) {
            logger.error("AccountNetworkService getAccountAsync error:$t", t)
            return AsyncResult(null, t)
        }
        // Reached only when the response came back with a non-2xx status.
        return AsyncResult(null, RuntimeException("getAccountAsync error"))
    }

    /**
     * Maps results the same way as getAccountAsync, but execute() holds the calling thread until
     * the response arrives.
     */
    fun getAccount2(uuid: String): AsyncResult<AccountDO> {
        val apiCall = "AccountNetworkService getAccount() uuid:$uuid"
        logger.debug(apiCall)

        try {
            val response = accountApi.getAccount(uuid).execute()

            logger.debug("AccountNetworkService getAccount response:$response")
            if (response.isSuccessful) {
                return AsyncResult(response.body(), null)
            }
        } catch (t: Exception) {
            logger.error("AccountNetworkService getAccount error:$t", t)
            return AsyncResult(null, t)
        }
        return AsyncResult(null, RuntimeException("getAccount error"))
    }

    suspend fun login(
        username: String,
        password: String,
        deviceID: String,
    ): AsyncResult<LoginDO> {
        // Only whether the password is empty is logged, never its value.
        logger.debug("AccountNetworkService login username:$username password empty:${password.isEmpty()} userID:$deviceID")

        // Wait until the provider flow has created the API.
        while (!this::accountApi.isInitialized) {
            // Polls every 16 ms. delay suspends instead of blocking, and it sits outside the try
            // below, so a cancellation here is not turned into an AsyncResult.
            delay(16L)
        }

        return try {
            val result = accountApi.login(username, password, deviceID)
            val errorCode = result.code()
            if (result.isSuccessful) {
                AsyncResult(result.body(), null)
            } else {
                AsyncResult(
                    null,
                    when (errorCode) {
                        // 401, 406 and 409 become UnAuthorizedException; any other failing status,
                        // say 500, becomes UnknownException. Both carry the code in their message.
                        401,
                        406,
                        409,
                        -> UnAuthorizedException(Exception("Api call error - errorCode: $errorCode"))

                        else -> UnknownException(
                            Exception(
                                "Api call error - errorCode: $errorCode",
                            ),
                        )
                    },
                )
            }
        } catch (t: Exception) {
            logger.error("AccountNetworkService login error:$t", t)
            AsyncResult(null, t)
        }
    }

    /**
     * Returns the updated account from a 2xx body, and null for any other status or a thrown
     * exception, so the result alone does not tell these cases apart.
     */
    fun updateAccount3(uuid: String, accountDO: AccountDO): AccountDO? {
        var result: AccountDO? = null
        var apiCall = "AccountNetworkService updateAccount() uuid:$uuid"
        logger.debug("$apiCall START")

        try {
            val response = accountApi.updateAccount(uuid, accountDO).execute()
            if (response.isSuccessful) {
                result = response.body()
            }

            logger.debug("AccountNetworkService updateAccount response:$response result:$result")
        } catch (t: Exception) {
            logger.error("AccountNetworkService updateAccount error:$t", t)
        }
        apiCall = "AccountNetworkService updateAccount() uuid:$uuid"
        logger.debug("$apiCall END result:$result")
        return result
    }

    suspend fun createAccount(createAccountDO: CreateAccountDO): ResultBase {
        val apiCall = "AccountNetworkService createAccount"
        logger.debug("$apiCall createAccountDO:$createAccountDO START")

        // This starting value is what any non-2xx status other than 403 returns; for example, a
        // 400 yields SuccessResult(ApiCallGeneralError). SuccessResult wraps error outcomes as
        // well as success.
        var returnCall: ResultBase = SuccessResult(ApiCallResult.ApiCallGeneralError())

        try {
            val response = accountApi.createAccount(createAccountDO)
            returnCall =
                response.run {
                    // 403 is checked first and yields CameraIdleState rather than the general
                    // error.
                    if (code() == 403) {
                        CameraIdleState()
                    } else if (isSuccessful) {
                        SuccessResult(ApiCallResult.ApiCallSuccess(EmptyResult))
                    } else {
                        returnCall
                    }
                }

            logger.debug("$apiCall response:$response")
        } catch (t: Exception) {
            logger.error("$apiCall error:$t", t)
            // Thrown exceptions go through ApiCallErrorMapper, so their result can differ from the
            // general error.
            returnCall = SuccessResult(ApiCallErrorMapper.map(t))
        }
        logger.debug("$apiCall createAccountDO:$createAccountDO END result:$returnCall")
        return returnCall
    }

    /**
     * Any non-2xx status maps to INVALID_CURRENT_PASSWORD, a 500 as much as a rejected password.
     * NETWORK_ERROR is kept only when the call throws.
     */
    fun updatePassword(accountUpdatePasswordDO: AccountUpdatePasswordDO): NetworkResult {
        var result = NetworkResult.NETWORK_ERROR
        var apiCall = "AccountNetworkService updatePassword"
        logger.debug("$apiCall START")

        try {
            val response =
                accountApi
                    .updatePassword(accountUpdatePasswordDO)
                    .execute()

            logger.debug("AccountNetworkService updatePassword response:$response")
            result =
                response.run {
                    if (isSuccessful) {
                        NetworkResult.OK
                    } else {
                        NetworkResult.INVALID_CURRENT_PASSWORD
                    }
                }
        } catch (throwable: Exception) {
            logger.error("AccountNetworkService updatePassword error:$throwable", throwable)
        }
        logger.debug("$apiCall END result:$result")
        return result
    }

    /**
     * Asks the server whether the password is the account's: OK when it is, INVALID_CURRENT_PASSWORD
     * for any other status, NETWORK_ERROR when the call fails.
     */
    fun checkPassword(accountCheckPasswordDO: AccountCheckPasswordDO): NetworkResult {
        // Stays NETWORK_ERROR only if reading accountApi or execute() throws.
        var result = NetworkResult.NETWORK_ERROR
        logger.debug("AccountNetworkService checkPassword START")

        try {
            val response = accountApi.checkPassword(accountCheckPasswordDO).execute()
            logger.debug("AccountNetworkService checkPassword response:$response")
            result = if (response.isSuccessful) NetworkResult.OK else NetworkResult.INVALID_CURRENT_PASSWORD
        } catch (throwable: Exception) {
            logger.error("AccountNetworkService checkPassword error:$throwable", throwable)
        }
        logger.debug("AccountNetworkService checkPassword END result:$result")
        return result
    }

    /**
     * Deletes the signed-in account: OK when the server did it, ERROR for any other status,
     * NETWORK_ERROR when the call fails.
     */
    fun deleteAccount(): DeleteAccountResult {
        var result = DeleteAccountResult.NETWORK_ERROR
        logger.debug("AccountNetworkService deleteAccount START")

        try {
            // Blocks the calling thread until the server answers.
            val response = accountApi.deleteAccount().execute()
            logger.debug("AccountNetworkService deleteAccount response:$response")
            // No status code is singled out: every non-2xx answer, a 404 as much as a 500,
            // collapses into ERROR.
            result = if (response.isSuccessful) DeleteAccountResult.OK else DeleteAccountResult.ERROR
        } catch (throwable: Exception) {
            logger.error("AccountNetworkService deleteAccount error:$throwable", throwable)
        }
        logger.debug("AccountNetworkService deleteAccount END result:$result")
        return result
    }
}
