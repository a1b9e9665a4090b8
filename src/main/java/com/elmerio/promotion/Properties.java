package com.elmerio.promotion;

/**
 * Provides the supported category and language constants.
 */
public class Properties {
    //! this is for Games Action Category.
    public static final String CATEGORY_GAMESACTION = "Action";
    //! this is for Games Puzzle Category.
    public static final String CATEGORY_GAMESPUZZEL = "Puzzle";
    //! this is for Games Arcade Category.
    public static final String CATEGORY_GAMESARCADE = "Arcade";
    //! this is for Games Education Category.
    public static final String CATEGORY_GAMESEDUCATION = "Education";
    //! this is for Apps Camera Category.
    public static final String CATEGORY_APPSCAMERA = "Camera";
    //! this is for Apps Utility Category.
    public static final String CATEGORY_APPSUTILITY = "Utility";
    //! this is for language Hindi.
    public static final String LANGUAGE_HINDI = "Hindi";
    //! this is for language English .
    public static final String LANGUAGE_ENGLISH = "English";
    //! this is for language Chinese
    public static final String LANGUAGE_CHINESE = "Chinese";
    //! this is for language Dutch.
    public static final String LANGUAGE_DUTCH = "Dutch";
    //! this is for language Vietenamese
    public static final String LANGUAGE_VIETENAMESE = "Vietenamese";
    //! this is for language Spanish
    public static final String LANGUAGE_SPANISH = "SPANISH";
}
