/*
 * Fieldless class that serves as the type of ZmiRootBean's wan value.
 */
package com.bravonor.lpa.entity

class ZmiWanBean
