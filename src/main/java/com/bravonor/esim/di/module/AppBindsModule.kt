package com.bravonor.esim.di.module

import android.app.Application
import android.content.Context

import dagger.Binds
import dagger.Module

/**
 * Binds 方式直接将一个接口绑定到一个具体实现上，等同于 @Provides 的作用，
 *  但是 @Binds 修饰符的方法必须是abstract 方法，
 *  它不能有其他的代码体

 *  使用场景：

 *  当我们需要向注入的dagger图中绑定一个超类（所谓超类，就是java语言中的方法调用传参，
 *  用一个接口去接收参数，极大的解耦了不同类之间的耦合关系）不能实例化，
 *  但是其要转换成一个子类，且要转换的这个子类能被实例化时，
 *  使用@Binds 将超类和能被实例化的对应的子类绑定，将绑定后的对应返回类型方法返回
 */
@Module
abstract class AppBindsModule {

    /**
     * Makes the bound Application available wherever Context is requested, as in provideHttpClient
     * and providePreferencesHelper.
     */
    @Binds
    internal abstract fun bindContext(application: Application): Context
}
