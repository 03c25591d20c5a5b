package com.bravonor.esim.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * A custom [Scope] annotation to bind the life of Object to that of an Activity
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScoped
