package com.company.project.presentation.screens.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.data.model.UserSession
import com.company.project.domain.LoginUseCase
import com.company.project.presentation.LoginManager
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val loginManager: LoginManager
) : ViewModel() {

    val response = MutableLiveData<Response<UserSession>>()
    private val compositeDisposable = CompositeDisposable()

    fun login(email: String, password: String) {
        val param = LoginUseCase.Params(email, password)
        // LiveData keeps only its latest value, so loading(false) goes first and an error leaves the
        // failure there for an observer that is not active yet. The session is stored before
        // success is posted, so it exists when MainActivity starts.
        val disposable =
            loginUseCase.execute(param).subscribeBy(
                onError = {
                    response.value = Response.loading(false)
                    response.value = Response.failure(it)
                }, onSuccess = {
                    loginManager.login(it)
                    response.postValue(Response.success(it))
                })

        // Tracked so onCleared can stop a pending login.
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
