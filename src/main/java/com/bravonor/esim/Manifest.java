package com.bravonor.esim;

public final class Manifest {
  public static final class permission {
    /**
     * The name is prefixed with the application id com.bravonor.esim.zmi, so change both
     * together.
     */
    public static final String MIPUSH_RECEIVE = "com.bravonor.esim.zmi.permission.MIPUSH_RECEIVE";
  }
}
