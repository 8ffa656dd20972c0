/*
 * Lists the supported user locales, each with a numeric id, a display name and a language code.
 * fromLocale and fromName look up a constant by code or by display name and return English when
 * nothing matches. The setters change fields on the one shared enum constant, so a change is seen
 * everywhere that constant is used.
 */
package com.britera.entity.rest;

/**
 * An enum for holding the different BriteraUser Locales
 *
 *
 */
public enum BriteraLocale {

  English(0, "English", "en"), German(1, "Deutsch", "de");

  /**
   * These starting values survive only through the no-argument constructor; both constants use the
   * three-argument one, which overwrites all three.
   */
  private int    id     = 0;
  private String name   = "English";
  private String locale = "de";

  private BriteraLocale() {
  }

  private BriteraLocale(int id, String name, String locale ) {
    this.id     = id;
    this.name   = name;
    this.locale = locale;
  }

  public final int getId() {
    return id;
  }

  public static BriteraLocale fromLocale(String locale) {
    for (BriteraLocale nLocale : BriteraLocale.values()) {
      // The match is case-sensitive: "de" returns German, but "DE" finds nothing and falls back to
      // English.
      if (nLocale.getLocale().equals(locale)) {
        return nLocale;
      }
    }
    return getDefault();
  }

  public final String getName() {
    return name;
  }

  public static BriteraLocale fromName(String name) {
    for (BriteraLocale nLocale : BriteraLocale.values()) {
      // This matches the display name, so "Deutsch" returns German while "German" falls back to
      // English.
      if (nLocale.getName().equals(name)) {
        return nLocale;
      }
    }
    return getDefault();
  }

  public final String getLocale() {
    return locale;
  }

  public final void setId(int id) {
    this.id = id;
  }

  @Override
  public final String toString() {
    StringBuffer strBuf = new StringBuffer();

    strBuf.append("BriteraLocale{");
    strBuf.append("id=").append(id).append(", ");
    strBuf.append("name='").append(name).append('\'').append(", ");
    strBuf.append("locale='").append(locale);
    strBuf.append('\'').append('}');

    return strBuf.toString();
  }
  
  public static BriteraLocale getDefault() {
    return BriteraLocale.English;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setLocale(String locale) {
    this.locale = locale;
  }
}
