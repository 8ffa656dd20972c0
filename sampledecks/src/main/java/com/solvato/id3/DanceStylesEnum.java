/*
 * Lists dance styles, each with a numeric id, a German name and an English name, and shows the
 * name that matches the default locale's language. toString chooses German when that language is
 * German and English otherwise, and caches the locale in the constant the first time it is called.
 * Id3DanceStyles builds its default list from these display strings.
 */
package com.solvato.id3;

import java.util.Locale;

public enum 	DanceStylesEnum {
	
	/**
	 * The default entry has blank names in both languages, so it shows as blank in any locale and
	 * sorts ahead of every named style.
	 */
	DANCE_STYLES_DEFAULT		(0 	, "" 			 		, ""),
	DANCE_STYLES_1				(1 	, "Afrikanischer Tanz" 	,"African Dance"),  	
	DANCE_STYLES_2				(2 	, "Bachata" 			,"Bachata"), 
	DANCE_STYLES_3				(3 	, "Balboa" 				,"Balboa"), 
	DANCE_STYLES_4				(4 	, "Ballett" 			,"Ballett"), 
	DANCE_STYLES_5				(5 	, "Bauchtanz" 			,"Bellydance"), 
	DANCE_STYLES_6				(6 	, "Bhangra" 			,"Bhangra"), 
	DANCE_STYLES_7				(7 	, "Bharatanatyam" 		,"Bharatanatyam"), 
	DANCE_STYLES_8				(8 	, "Bolero" 				,"Bolero"),  
	DANCE_STYLES_9				(9 	, "Bolivianische Tänze" ,"Dances of Bolivia"), 
	DANCE_STYLES_10				(10 , "Bollywood Tanz"   	,"Bollywood Dance"), 
	DANCE_STYLES_11				(11 , "Boogie-Woogie" 		,"Boogie-Woogie"), 
	DANCE_STYLES_12				(12 , "Brasilianischer Tanz","Brazilian Dance"), 
	DANCE_STYLES_13				(13 , "Breakdance" 			,"Breakdance"), 
	DANCE_STYLES_14				(14 , "Burlesque" 			,"Burlesque"), 
	DANCE_STYLES_15				(15 , "Butoh Tanz" 			,"Butoh Dance"), 
	DANCE_STYLES_16				(16 , "Cancan" 				,"Cancan"), 
	DANCE_STYLES_17				(17 , "Capoeira" 			,"Capoeira"), 
	DANCE_STYLES_18				(18 , "Cepki" 				,"Cepki"), 
	DANCE_STYLES_19				(19 , "Ceroc" 				,"LeRoc"), 
	DANCE_STYLES_20				(20 , "Cha Cha Cha" 		,"Cha Cha Cha"), 
	DANCE_STYLES_21				(21 , "Chacarera" 			,"Chacarera"), 
	DANCE_STYLES_22				(22 , "Charleston" 			,"Charleston"), 
	DANCE_STYLES_23				(23 , "Coco" 				,"Coco"), 
	DANCE_STYLES_24				(24 , "Cumbia" 				,"Cumbia"), 
	DANCE_STYLES_25				(25 , "Danzon" 				,"Danzon"), 
	DANCE_STYLES_26				(26 , "Ecuadorianischer Tanz","Dances of Ecuador"), 
	DANCE_STYLES_27				(27 , "Eistanz" 			,"Ice Dancing"), 
	DANCE_STYLES_28				(28 , "Feuertanz" 			,"Fire Dance"), 
	DANCE_STYLES_29				(29 , "Foxtrott" 			,"Foxtrot"), 
	DANCE_STYLES_30				(30 , "Flamenco" 			,"Flamenco"), 
	DANCE_STYLES_31				(31 , "Frevo" 				,"Frevo"), 
	DANCE_STYLES_32				(32 , "Gauchotanz" 			,"Gaucho Dance"), 
	DANCE_STYLES_33				(33 , "Gesellschaftstanz" 	,"Ballroom Dance"), 
	DANCE_STYLES_34				(34 , "Griechische Tänze" 	,"Greek Dance"), 
	DANCE_STYLES_35				(35 , "Haitianischer Tanz" 	,"Dances from Haiti"), 
	DANCE_STYLES_36				(36 , "Hip-Hop" 			,"Hip-Hop Dance"), 
	DANCE_STYLES_37				(37 , "Hooping" 			,"Hoop-Dance"), 
	DANCE_STYLES_38				(38 , "Horon" 				,"Horon"), 
	DANCE_STYLES_39				(39 , "Hula" 				,"Hula"), 
	DANCE_STYLES_40				(40 , "Indischer Tanz" 		,"Indian Dance"), 
	DANCE_STYLES_41				(41 , "Irischer Tanz" 		,"Irish Dance"), 
	DANCE_STYLES_42				(42 , "Jazz Tanz" 			,"Jazz Dance"), 
	DANCE_STYLES_43				(43 , "Jitterbug" 			,"Jitterbug"), 
	DANCE_STYLES_44				(44 , "Jive " 				,"Jive "), 
	DANCE_STYLES_45				(45 , "Lambada" 			,"Lambada"), 
	DANCE_STYLES_46				(46 , "Limbo" 				,"Limbo Dance"), 
	DANCE_STYLES_47				(47 , "Lindy Hop" 			,"Lindy Hop"), 
	DANCE_STYLES_48				(48 , "Line Dance" 			,"Line Dance"), 
	DANCE_STYLES_49				(49 , "Mambo " 				,"Mambo "), 
	DANCE_STYLES_50				(50 , "Merengue" 			,"Merengue"), 
	DANCE_STYLES_51				(51 , "Mexikanischer Tanz" 	,"Mexican Dance"), 
	DANCE_STYLES_52				(52 , "Milonga " 			,"Milonga "), 
	DANCE_STYLES_53				(53 , "Musical Tanz " 		,"Musical Dance"), 
	DANCE_STYLES_54				(54 , "Orientalischer Tanz" ,"Oriental Dance"), 
	DANCE_STYLES_55				(55 , "Paso Doble" 			,"Paso Doble"), 
	DANCE_STYLES_56				(56 , "Poi Tanz" 			,"Poi Tanz"), 
	DANCE_STYLES_57				(57 , "Quickstep" 			,"Quickstep"), 
	DANCE_STYLES_58				(58 , "Rock n Roll " 		,"Rock n Roll "), 
	DANCE_STYLES_59				(59 , "Rumba" 				,"Rumba"), 
	DANCE_STYLES_60				(60 , "Russische Tänze" 	,"Russian Dances"), 
	DANCE_STYLES_61				(61 , "Salsa" 				,"Salsa"), 
	DANCE_STYLES_62				(62 , "Samba " 				,"Samba "), 
	DANCE_STYLES_63				(63 , "Schlangentanz" 		,"Snake Dance"), 
	DANCE_STYLES_64				(64 , "Sirtaki" 			,"Sirtaki"), 
	DANCE_STYLES_65				(65 , "Square Dance" 		,"Square Dance"), 
	DANCE_STYLES_66				(66 , "Stepptanz" 			,"Tap Dance"), 
	DANCE_STYLES_67				(67 , "Street Dance" 		,"Street Dance"), 
	DANCE_STYLES_68				(68 , "Swing" 				,"Swing"), 
	DANCE_STYLES_69				(69 , "Tango" 				,"Tango"), 
	DANCE_STYLES_70				(70 , "Tarantella" 			,"Tarantella"), 
	DANCE_STYLES_71				(71 , "Tecktonik" 			,"Tecktonik"),
	DANCE_STYLES_72				(72 , "Turniertanz" 		,"Competition Ballroom Dancing"), 
	DANCE_STYLES_73				(73 , "Twist" 				,"Twist"), 
	DANCE_STYLES_74				(74 , "Volkstänze" 			,"Folk Dance"), 
	DANCE_STYLES_75				(75 , "Walzer" 				,"Waltz"),
	DANCE_STYLES_76				(75 , "Langsamer Walzer" 	,"Waltz slow"),
	DANCE_STYLES_77				(75 , "Wiener Walzer" 		,"Waltz (Vienna)");

	private int id;
	private String nameEN;
	private String nameDE;
	/**
	 * Cached from the default locale on the first toString call and kept for the constant's
	 * lifetime. Because enum constants are shared, a later Locale.setDefault does not change the
	 * names of constants already shown.
	 */
	private Locale locale;

	/**
	 * Arguments come in the order id, German name, English name, which differs from the field
	 * order; swapping them would swap the languages shown.
	 */
	private DanceStylesEnum(int id , String nameDE, String nameEN) {
		this.id = id;
		this.nameEN = nameEN;
		this.nameDE = nameDE;
	}
	
	@Override
	public final String toString() {
		// Example: with a default locale of de_DE, DANCE_STYLES_75 returns "Walzer"; with en_US,
		// or any non-German language such as French, it returns "Waltz".
		if(locale == null) locale = Locale.getDefault();
		// Only language codes are compared, so any German variant, such as de_AT or de_CH, gets
		// the German names.
		if (locale.getLanguage().equals(Locale.GERMAN.getLanguage())){
			return nameDE;
		} else {
			return nameEN;
		}		 
	}
}
