/*
 * Stores a root element name, a DTD reference and a kind flag, and toString renders them as a
 * single DOCTYPE declaration line.
 */
package com.obvivia.util;

/**
 * Simple autogen for the 'DOCTYPE' element declaration in the XML document.
 */
public class XMLDoctype {
  public static final int cPUBLIC = 0;
  public static final int cSYSTEM = 1;

  private String mElementName;
  private String mDtd;
  private int mKind;

  public XMLDoctype(String element, String dtd, int use){
    mElementName = element;
    mDtd = dtd;
    mKind = use;
  }
  
  public String getDTD(){
    return mDtd;
  }
  
  public String getElementName(){
    return mElementName;
  }
  
  public int getKind(){
    return mKind;
  }
  
  @Override
  public String toString(){
    // Any kind other than cPUBLIC prints SYSTEM; for example element "note", DTD "note.dtd" and
    // kind 1 give <!DOCTYPE note SYSTEM "note.dtd">.
    return new StringBuilder().append("<!DOCTYPE ").append(mElementName).append(" ").append((mKind == cPUBLIC) ? "PUBLIC" : "SYSTEM").append(" \"").append(mDtd).append("\">").toString();
  }
  
}
