/*
 * Provides the singleton networking and storage objects. The Context bound from the Application
 * feeds an OkHttpClient with a disk cache, and that client backs the Retrofit GotellApi wrapped in
 * RetrofitHelper. RetrofitHelper and the preferences helper together make up AppDataManager.
 * Building the client also installs a global Picasso that downloads through it, so Picasso only
 * uses this client after Dagger has created the OkHttpClient.
 */
package com.bravonor.esim.di.module

import com.bravonor.esim.BuildConfig

import android.content.Context

import com.bravonor.esim.modle.AppDataManager
import com.bravonor.esim.modle.cache.OkHttpDownLoader
import com.bravonor.esim.modle.http.GotellApi
import com.bravonor.esim.modle.http.RetrofitHelper
import com.bravonor.esim.modle.prefs.AppPreferencesHelper
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = arrayOf(
        AppBindsModule::class
))
class AppModule {

    private val mRewriteCacheControlInterceptor: Interceptor = RewriteCacheControlInterceptor

    /**
     * provides 一个okHttpClient，dagger能根据provides的方法返回的类型和传入的参数自动进行依赖注入
     */
    @Provides
    @Singleton
    internal fun provideHttpClient(context: Context): OkHttpClient {

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val responseCacheDirectory = File(context.externalCacheDir, "responses")
        // 50 * 1024 * 1024 = 52,428,800 bytes, a 50 MiB response cache in the responses folder
        // under the external cache directory.
        val cache = Cache(responseCacheDirectory, (50 * 1024 * 1024).toLong())

        // The same interceptor is added both as an application interceptor and as a network
        // interceptor. It therefore runs once around each call and again around each real network
        // exchange, where its rewritten Cache-Control is what OkHttp's cache sees.
        val client = OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

        /*
         * 给Picasso配置基于OkHttp的Downloader，并设为全局单例
         */

        val builder = Picasso.Builder(context)
        val picasso = builder.downloader(OkHttpDownLoader(client)).build()
        // Picasso accepts a singleton only once per process, and the @Singleton scope keeps this
        // to one call per component.
        Picasso.setSingletonInstance(picasso)

        return client
    }

    /**
     * 给dagger提供一个自定义Retrofit帮助类RetrofitHelper，内部包装了GotellApi
     */
    @Provides
    @Singleton
    internal fun provideHttpHelper(client: OkHttpClient): RetrofitHelper {

        // A system property named esim.base_url, when set, overrides the build-time base URL.
        val api = Retrofit.Builder()
                .baseUrl(System.getProperty("esim.base_url", BuildConfig.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(GotellApi::class.java)

        return RetrofitHelper(api)
    }

    /**
     * 给Dagger提供SharedPreferencesHelper
     * 指定SharedPreferences的名字为“gotell_prefs”
     */
    @Provides @Singleton internal fun providePreferencesHelper(context: Context): AppPreferencesHelper {
        return AppPreferencesHelper(context, "gotell_prefs")
    }

    /**
     * 给Dagger提供一个数据管理对象DataManager
     * DataManager是一个全局单例这里将其用直接@Provides暴露出来，并用@Singleton进行依赖注入修饰
     */
    @Provides @Singleton
    internal fun provideDataManager(httpHelper: RetrofitHelper,
                                    preferencesHelper: AppPreferencesHelper): AppDataManager {
        return AppDataManager(httpHelper, preferencesHelper)
    }
}
