/*
 * Pairs each three-letter country constant with its two-letter code and offers lookups in both
 * directions: fromAlpha2 searches the constants ignoring case, and alpha3Map finds a constant by
 * its exact name.
 */
package com.solmedor.util

/**
 * ISO 3166-1 countries: the constant's name is the three-letter code that a passport's
 * machine-readable zone carries, and the nationality list's value (MrzParser.getNationalityNames);
 * alpha2 is the two-letter code.
 */
enum class CountryCode(val alpha2: String) {
    /**
     * Each alpha2 is given explicitly because it does not always follow from the three letters:
     * COM is "KM", CYM is "KY", DEU is "DE". Renaming a constant changes its alpha3Map key.
     */
    ABW("AW"), AFG("AF"), AGO("AO"), AIA("AI"), ALA("AX"), ALB("AL"), AND("AD"), ARE("AE"), ARG("AR"), ARM("AM"),
    ASM("AS"), ATA("AQ"), ATF("TF"), ATG("AG"), AUS("AU"), AUT("AT"), AZE("AZ"), BDI("BI"), BEL("BE"), BEN("BJ"),
    BES("BQ"), BFA("BF"), BGD("BD"), BGR("BG"), BHR("BH"), BHS("BS"), BIH("BA"), BLM("BL"), BLR("BY"), BLZ("BZ"),
    BMU("BM"), BOL("BO"), BRA("BR"), BRB("BB"), BRN("BN"), BTN("BT"), BVT("BV"), BWA("BW"), CAF("CF"), CAN("CA"),
    CCK("CC"), CHE("CH"), CHL("CL"), CHN("CN"), CIV("CI"), CMR("CM"), COD("CD"), COG("CG"), COK("CK"), COL("CO"),
    COM("KM"), CPV("CV"), CRI("CR"), CUB("CU"), CUW("CW"), CXR("CX"), CYM("KY"), CYP("CY"), CZE("CZ"), DEU("DE"),
    DJI("DJ"), DMA("DM"), DNK("DK"), DOM("DO"), DZA("DZ"), ECU("EC"), EGY("EG"), ERI("ER"), ESH("EH"), ESP("ES"),
    EST("EE"), ETH("ET"), FIN("FI"), FJI("FJ"), FLK("FK"), FRA("FR"), FRO("FO"), FSM("FM"), GAB("GA"), GBR("GB"),
    GEO("GE"), GGY("GG"), GHA("GH"), GIB("GI"), GIN("GN"), GLP("GP"), GMB("GM"), GNB("GW"), GNQ("GQ"), GRC("GR"),
    GRD("GD"), GRL("GL"), GTM("GT"), GUF("GF"), GUM("GU"), GUY("GY"), HKG("HK"), HMD("HM"), HND("HN"), HRV("HR"),
    /**
     * IRN carries "IR", so fromAlpha2("ir") and alpha3Map["IRN"] both resolve to this constant.
     */
    HTI("HT"), HUN("HU"), IDN("ID"), IMN("IM"), IND("IN"), IOT("IO"), IRL("IE"), IRN("IR"), IRQ("IQ"), ISL("IS"),
    ISR("IL"), ITA("IT"), JAM("JM"), JEY("JE"), JOR("JO"), JPN("JP"), KAZ("KZ"), KEN("KE"), KGZ("KG"), KHM("KH"),
    KIR("KI"), KNA("KN"), KOR("KR"), KWT("KW"), LAO("LA"), LBN("LB"), LBR("LR"), LBY("LY"), LCA("LC"), LIE("LI"),
    LKA("LK"), LSO("LS"), LTU("LT"), LUX("LU"), LVA("LV"), MAC("MO"), MAF("MF"), MAR("MA"), MCO("MC"), MDA("MD"),
    MDG("MG"), MDV("MV"), MEX("MX"), MHL("MH"), MKD("MK"), MLI("ML"), MLT("MT"), MMR("MM"), MNE("ME"), MNG("MN"),
    MNP("MP"), MOZ("MZ"), MRT("MR"), MSR("MS"), MTQ("MQ"), MUS("MU"), MWI("MW"), MYS("MY"), MYT("YT"), NAM("NA"),
    NCL("NC"), NER("NE"), NFK("NF"), NGA("NG"), NIC("NI"), NIU("NU"), NLD("NL"), NOR("NO"), NPL("NP"), NRU("NR"),
    NZL("NZ"), OMN("OM"), PAK("PK"), PAN("PA"), PCN("PN"), PER("PE"), PHL("PH"), PLW("PW"), PNG("PG"), POL("PL"),
    PRI("PR"), PRK("KP"), PRT("PT"), PRY("PY"), PSE("PS"), PYF("PF"), QAT("QA"), REU("RE"), ROU("RO"), RUS("RU"),
    /**
     * More pairs that do not follow the letters: SRB is "RS" and SVN is "SI". Get two-letter codes
     * through alpha2, not from the constant's first letters.
     */
    RWA("RW"), SAU("SA"), SDN("SD"), SEN("SN"), SGP("SG"), SGS("GS"), SHN("SH"), SJM("SJ"), SLB("SB"), SLE("SL"),
    SLV("SV"), SMR("SM"), SOM("SO"), SPM("PM"), SRB("RS"), SSD("SS"), STP("ST"), SUR("SR"), SVK("SK"), SVN("SI"),
    SWE("SE"), SWZ("SZ"), SXM("SX"), SYC("SC"), SYR("SY"), TCA("TC"), TCD("TD"), TGO("TG"), THA("TH"), TJK("TJ"),
    TKL("TK"), TKM("TM"), TLS("TL"), TON("TO"), TTO("TT"), TUN("TN"), TUR("TR"), TUV("TV"), TWN("TW"), TZA("TZ"),
    UGA("UG"), UKR("UA"), UMI("UM"), URY("UY"), USA("US"), UZB("UZ"), VAT("VA"), VCT("VC"), VEN("VE"), VGB("VG"),
    /**
     * The constants are declared in alphabetical order of the three-letter code, which is the
     * order values() returns them in.
     */
    VIR("VI"), VNM("VN"), VUT("VU"), WLF("WF"), WSM("WS"), YEM("YE"), ZAF("ZA"), ZMB("ZM"), ZWE("ZW");

    /**
     * fromAlpha2 copies and scans values() on every call and returns the first match in
     * declaration order. alpha3Map is built once and its keys are case-sensitive, so "irn" finds
     * nothing.
     */
    companion object {
        /** The country with the two-letter [code] (any case), or null. */
        @JvmStatic
        fun fromAlpha2(code: String): CountryCode? = values().find { it.alpha2.equals(code, ignoreCase = true) }

        /** Countries by their three-letter code. */
        @JvmStatic
        val alpha3Map: Map<String, CountryCode> = values().associateBy { it.name }
    }
}
