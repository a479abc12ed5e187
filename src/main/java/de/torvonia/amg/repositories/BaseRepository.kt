package de.torvonia.amg.repositories

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.odata.api.MemberDataApi
import app.odata.api.RegistrationApi
import app.odata.api.UniversityStatusApi
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import network.errors.ApiErrorCode
import network.errors.UnauthorizedException
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin
import javax.inject.Provider
import java.net.UnknownHostException
import java.util.Optional

/**
 * Base class for all repositories.
 * Will make sure error handling is working and identical.
 */
abstract class BaseRepository<T : Any, R : Any?>(
    private val cacheValues: Boolean = false,
    private val shareParallelRequests: Boolean = false,
    observeDataChanges: Boolean = false
) : CacheClearable, DefaultLifecycleObserver {

    protected val disposables = CompositeDisposable()
    val networkStatus: NetworkStatusApi by lazy { getKoin().get<NetworkStatusApi>() }
    var cachedValues: Optional<T> = Optional.empty()
    var observableCache: Subject<Optional<T>>? = null
    private var cachedRequest: Single<T>? = null
    val managementServiceApi: RegistrationApi by lazy { getKoin().get<RegistrationApi>() }
    val coreService: UniversityStatusApi by lazy { getKoin().get<UniversityStatusApi>() }
    val selfServiceApi: Provider<MemberDataApi> by lazy { getKoin().get<Provider<MemberDataApi>>(named("selfService")) }
    val schedulers: SchedulerProvider by lazy { getKoin().get<SchedulerProvider>() }

    init {
        if (observeDataChanges) {
            // BehaviorSubject replays the latest Optional to new subscribers; when left null,
            // observeData emits an error instead.
            observableCache = BehaviorSubject.create()
        }
        // Runs for every instance: adds it to the global clear list and makes it observe the
        // process lifecycle.
        registerLifecycle()
    }

    /**
     * cache() subscribes upstream once and replays the same result to every later subscriber.
     */
    private fun Single<T>.cacheIfEnabled(shouldEnable: Boolean): Single<T> {
        if (shouldEnable) {
            return this.cache()
        }
        return this
    }

    private fun registerLifecycle() {
        RepositoryCache.register(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Maps response from request.
     *
     * @param response Response value.
     * @return Single containing mapped value.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract fun mapResponse(response: R): Single<T>

    /**
     * An empty list fails the Single with NoSuchElementException.
     */
    fun Single<List<R>>.firstOf(): Single<R> = map { it.first() }

    /**
     * Offline lookups become the shared NetworkException, auth and API errors pass through
     * unchanged, and everything else is wrapped.
     */
    private fun toRepositoryException(error: Throwable): Exception {
        return when (error) {
            is UnknownHostException -> NetworkStatusApi.NetworkException
            is UnauthorizedException,
            is ApiErrorCode -> error as Exception
            else -> RepositoryException("Error executing request!", error)
        }
    }

    // Races the source against an emitter that is handed to the network status.
    fun <S> Observable<S>.guardObservable(): Observable<S> =
        ambWith(Observable.create { networkStatus.subject = castTo(it) })

    // Same as guardObservable; the single emitter is only handed over if it is an observable emitter.
    fun <S> Single<S>.guardSingle(): Single<S> =
        ambWith(Single.create { networkStatus.subject = castTo(it) })

    protected fun <S> Observable<S>.mapObservableErrors(): Observable<S> =
        onErrorResumeNext { error: Throwable -> Observable.error(toRepositoryException(error)) }

    protected fun <S> Single<S>.mapSingleErrors(): Single<S> =
        onErrorResumeNext { error: Throwable -> Single.error(toRepositoryException(error)) }

    fun observeData(): Observable<Optional<T>> {
        return observableCache
            ?: Observable.error(RepositoryException("Non-observable repository. Use [BaseRepository.observeDataChanges] to turn on."))
    }

    fun resolveSource(source: DataSource, networkRequest: Single<T>): Maybe<T> {
        return when (source) {
            DataSource.NetworkOnly -> networkRequest.toMaybe()
            DataSource.CacheAndNetwork -> when {
                // The network is hit only when no value is cached.
                cachedValues.isPresent -> Maybe.just(cachedValues.get())
                else -> networkRequest.toMaybe()
            }
            DataSource.CacheOnly -> when {
                cachedValues.isPresent -> Maybe.just(cachedValues.get())
                else -> Maybe.empty()
            }
        }
    }

    open fun clearCachedValues() {
        // Observers receive an empty value even when nothing was cached.
        if (cachedValues.isPresent) cachedValues = Optional.empty()
        observableCache?.onNext(Optional.empty())
    }

    override fun clearCache() = clearCachedValues()

    fun fetchFromObservable(source: Observable<R>): Single<T> {
        // With sharing on, callers arriving while a request runs reuse it; doFinally clears it, so
        // the first call after completion starts a fresh request.
        // Read once: a running request's doFinally (on an io thread) may clear the field meanwhile.
        var request = cachedRequest
        if (!shareParallelRequests || request == null) {
            request = source.mapObservableErrors()
                .guardObservable()
                .switchMapSingle { this.mapResponse(it) }
                .singleOrError()
                .subscribeOn(schedulers.io())
                .doOnSuccess {
                    // The plain cache is filled only when cacheValues is set; observers are
                    // notified either way, with null becoming empty.
                    if (cacheValues) this.cachedValues = Optional.ofNullable(it)
                    this.observableCache?.onNext(Optional.ofNullable(it))
                }
                .doFinally { cachedRequest = null }
                .cacheIfEnabled(shareParallelRequests)
            cachedRequest = request
        }
        return request
    }

    fun fetchFromSingle(source: Single<R>): Single<T> = fetchFromObservable(source.toObservable())

    /**
     * The same fetch, written on the request: request.fetchFromSingle().
     */
    @JvmName("fetchFromSingleOnRequest")
    fun Single<R>.fetchFromSingle(): Single<T> = fetchFromSingle(this)

    /**
     * Safe cast that yields null when [any] is not a [T].
     */
    inline fun <reified T> castTo(any: Any?): T? {
        return any as? T
    }

    /**
     * Override to clean up resources.
     *
     * @param owner LifecycleOwner providing call.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Fires when the process lifecycle is destroyed; anything added to disposables afterwards
        // is disposed at once.
        disposables.dispose()
    }
}
