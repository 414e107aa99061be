/*
 * Builds, once during class initialization, a lookup table that turns a LayerCode constant's
 * ordinal into a positive case number from 1 to 173, so code branching on layer codes can switch
 * on a plain int instead of on the enum itself. The static block creates an int array sized to the
 * enum's constant count. It fills one slot per named constant, each inside its own try block, and
 * only then publishes the array through the single public field. Slots for constants not named
 * here keep Java's default of 0. No call has to come first, because the first use of the field
 * triggers the initialization.
 */
package com.jalrinex.mapsgl.weather;

/**
 * Maps each LayerCode ordinal to a fixed case index used by switch statements over layer codes.
 */
public abstract class LayerCodeOrdinalMap
{
    /**
     * Indexed by LayerCode.ordinal(). The stored int is the case number assigned below, or 0 when
     * the constant has no entry. For example, a caller holding OZONE reads the slot at
     * OZONE.ordinal() and gets 18. The array is sized from values(), so every ordinal of the
     * loaded enum is a valid index and a lookup cannot throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] $SwitchMap$com$jalrinex$mapsgl$weather$LayerCode;

    static {
        // The length comes from LayerCode.values() at run time rather than from the 173 entries
        // below, so the table covers every ordinal of the enum actually loaded. If the enum holds
        // more constants than are listed, the extra slots stay 0. No statement here assigns 0, so
        // 0 can serve as the "no entry" marker.
        int[] map = new int[LayerCode.values().length];
        // Each assignment sits in its own try block. If LayerCode has no constant of that name
        // when the reference is resolved, the JVM throws NoSuchFieldError. Catching it skips only
        // that one slot and lets every later assignment still run. One try around the whole list
        // would stop at the first failure and leave all later slots at 0.
        try {
            // Case numbers come from the position of a statement in this list, not from the enum
            // ordinal. ADMIN_2_BOUNDARIES gets 1 whatever its ordinal is. Reordering LayerCode's
            // declarations changes which slot is written, but not the number stored there.
            map[LayerCode.ADMIN_2_BOUNDARIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ADMIN_3_4_BOUNDARIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ADMIN_5_6_BOUNDARIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // The air-quality entries use 4 through 21. The numbers are consecutive, so inserting
            // an entry in the middle means renumbering every later statement, and any code that
            // matches on these numbers must be changed to the same values.
            map[LayerCode.AIR_QUALITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.CARBON_MONOXIDE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_HEALTH_INDEX_CATEGORIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_CAI_CATEGORIES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_CAQI_CATEGORIES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_CATEGORIES.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_CHINA_CATEGORIES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_EAQI_CATEGORIES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_INDIA_CATEGORIES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_UBA_DAQI_CATEGORIES.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.AIR_QUALITY_INDEX_UK_DAQI_CATEGORIES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // NITRIC_OXIDE and the pollutant entries after it get their own numbers (16 to 21),
            // separate from the index-category entries above them. A caller cannot recover that
            // grouping from the array, which holds only single ints.
            map[LayerCode.NITRIC_OXIDE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.NITROGEN_DIOXIDE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.OZONE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PARTICULATE_MATTER_10_MICRON.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PARTICULATE_MATTER_2P5_MICRON.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SULFUR_DIOXIDE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // ALERTS begins the general layers at 22, directly after SULFUR_DIOXIDE at 21. The
            // sequence carries on unbroken, so each statement's number is exactly one more than
            // the one before it.
            map[LayerCode.ALERTS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ALERTS_OUTLINE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.BOUNDARIES.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.CLOUD_COVER.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.CONVECTIVE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.CONVECTIVE_OUTLINE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.DEW_POINTS.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.DROUGHT_MONITOR.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.DROUGHT_MONITOR_OUTLINE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // A caught NoSuchFieldError leaves no trace. The static block still completes, the
            // class initializes normally, and nothing records which entries were skipped. A case
            // number whose constant failed to resolve simply never appears anywhere in the array.
            map[LayerCode.EARTHQUAKES.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.EARTHQUAKES_HEAT.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FEELS_LIKE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES_ICONS.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES_OBS.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES_OBS_HEAT.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES_OBS_ICONS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES_OBS_NAMES.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES_OUTLOOK.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.FIRES_PERIMETER.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            // Regional variants follow their base constant and take the next numbers in turn.
            // HAIL_SEVERE_PROBABILITY is 42 and its four regional forms take 43 through 46, so
            // each regional layer gets its own case rather than sharing the base layer's.
            map[LayerCode.HAIL_SEVERE_PROBABILITY.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SEVERE_PROBABILITY_AUSTRALIA.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SEVERE_PROBABILITY_EUROPE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SEVERE_PROBABILITY_JAPAN.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SEVERE_PROBABILITY_UNITED_STATES.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SIZE.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SIZE_AUSTRALIA.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SIZE_EUROPE.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SIZE_JAPAN.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_SIZE_UNITED_STATES.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_THREATS.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_THREATS_POINTS.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_THREATS_POLYGONS.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HAIL_THREATS_TRACKS.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HEAT_INDEX.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.HUMIDITY.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            // The lightning entries run from 58 to 82. The table stores no family grouping, so
            // code that wants to treat them alike has to list each case number or test that
            // numeric range itself.
            map[LayerCode.LIGHTNING_ALL.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_ALL_ICONS.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_AUSTRALIA.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_CLOUD_TO_GROUND.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_CLOUD_TO_GROUND_AUSTRALIA.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_CLOUD_TO_GROUND_EUROPE.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_CLOUD_TO_GROUND_JAPAN.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_CLOUD_TO_GROUND_UNITED_STATES.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_EUROPE.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_INTRACLOUD.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_INTRACLOUD_AUSTRALIA.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_INTRACLOUD_EUROPE.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_INTRACLOUD_JAPAN.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_INTRACLOUD_UNITED_STATES.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_JAPAN.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_DENSITY_UNITED_STATES.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            // A slot written twice keeps only the later number, because each statement overwrites
            // the slot for its constant. A constant listed more than once therefore maps only to
            // its last number, and the earlier number can never be read back.
            map[LayerCode.LIGHTNING_FLASH.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_STRIKES.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_STRIKES_HEAT.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_STRIKES_ICONS.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_THREATS.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_THREATS_POINTS.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_THREATS_POLYGONS.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LIGHTNING_THREATS_TRACKS.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.OCEAN_CURRENTS.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.OCEAN_CURRENTS_PARTICLES.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            // In a worked lookup, the slot at PLACE_CITY.ordinal() holds 85, so a switch on that
            // array element with a case 85 label takes that branch. A constant that was never
            // listed reads 0, matches none of the labels 1 to 173, and goes to the default branch
            // if there is one.
            map[LayerCode.PLACE_CITY.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PLACE_COUNTRY.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PLACE_NEIGHBORHOOD.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PLACE_STATE.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PLACES.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PRECIPITATION.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PRECIPITATION_RATE.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.PRESSURE_MEAN_SEA_LEVEL.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            // RADAR gets 93 only because 92 entries come before it. Deleting any earlier statement
            // without renumbering would leave a gap at that number, but would not shift the
            // numbers that follow.
            map[LayerCode.RADAR.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.RIVER_OBSERVATIONS.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ROAD_ALL.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ROAD_MOTORWAY.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ROAD_PRIMARY.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ROAD_SECONDARY_TERTIARY.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ROAD_STREET.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ROAD_TRUNK.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.ROADS.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            // The satellite entries take 102 through 106. The base SATELLITE layer and each of its
            // variants get distinct numbers, in the same way as the hail and lightning regional
            // forms above.
            map[LayerCode.SATELLITE.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SATELLITE_GEOCOLOR.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SATELLITE_INFRARED_COLOR.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SATELLITE_VISIBLE.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SATELLITE_WATER_VAPOR.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SNOW.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            // SNOW_DEPTH (108) comes before SEA_SURFACE_TEMPERATURES (109), and later WATER (163)
            // comes before LAND (164), so the numbering is not strictly alphabetical. Code must
            // take the numbers from this table and must not work them out from name order.
            map[LayerCode.SNOW_DEPTH.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SEA_SURFACE_TEMPERATURES.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORM_SURGE.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORMCELLS.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORMCELLS_CONES.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORMCELLS_HEAT.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORMCELLS_POSITIONS.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORMCELLS_TRACKS.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORMREPORTS.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.STORMREPORTS_HEAT.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL_HEIGHTS.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL_PARTICLES.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL_PERIODS.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL2_HEIGHTS.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL2_PARTICLES.ordinal()] = 122;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL2_PERIODS.ordinal()] = 123;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL3_HEIGHTS.ordinal()] = 124;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL3_PARTICLES.ordinal()] = 125;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.SWELL3_PERIODS.ordinal()] = 126;
        } catch (NoSuchFieldError e) {}
        try {
            // A listed constant always gets a value of at least 1. A zero read from the array
            // therefore means the constant was never listed or its reference failed to resolve,
            // and never a real case.
            map[LayerCode.TEMPERATURES.ordinal()] = 127;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TEMPERATURES_1_HOUR_CHANGE.ordinal()] = 128;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TEMPERATURES_24_HOUR_CHANGE.ordinal()] = 129;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TIDE_HEIGHTS.ordinal()] = 130;
        } catch (NoSuchFieldError e) {}
        try {
            // The tropical-cyclone entries take 131 through 160, thirty numbers in a row. The
            // base, INVESTS and ARCHIVE forms of a layer each get their own case.
            map[LayerCode.TROPICAL_CYCLONES.ordinal()] = 131;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_ARCHIVE.ordinal()] = 132;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_ARCHIVE_ICONS.ordinal()] = 133;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_BREAK_POINTS.ordinal()] = 134;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_FORECAST_ERROR_CONES.ordinal()] = 135;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_FORECAST_LINES.ordinal()] = 136;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_FORECAST_LINES_INVESTS.ordinal()] = 137;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_FORECAST_POINT_ICONS.ordinal()] = 138;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_FORECAST_POINT_ICONS_INVESTS.ordinal()] = 139;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_FORECAST_POINTS.ordinal()] = 140;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_FORECAST_POINTS_INVESTS.ordinal()] = 141;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_ICONS.ordinal()] = 142;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_INVESTS.ordinal()] = 143;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_INVESTS_ICONS.ordinal()] = 144;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_NAMES.ordinal()] = 145;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_NAMES_ARCHIVE.ordinal()] = 146;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_NAMES_INVESTS.ordinal()] = 147;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_POSITION_ICONS.ordinal()] = 148;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_POSITION_ICONS_INVESTS.ordinal()] = 149;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_POSITIONS.ordinal()] = 150;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_POSITIONS_INVESTS.ordinal()] = 151;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_LINES.ordinal()] = 152;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_LINES_ARCHIVE.ordinal()] = 153;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_LINES_INVESTS.ordinal()] = 154;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_POINT_ICONS.ordinal()] = 155;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_POINT_ICONS_ARCHIVE.ordinal()] = 156;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_POINT_ICONS_INVESTS.ordinal()] = 157;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_POINTS.ordinal()] = 158;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_POINTS_ARCHIVE.ordinal()] = 159;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.TROPICAL_CYCLONES_TRACK_POINTS_INVESTS.ordinal()] = 160;
        } catch (NoSuchFieldError e) {}
        try {
            // The JVM runs this static block once, under the class initialization lock. Other
            // threads that touch the class at the same moment wait until it finishes, and then all
            // of them see the same populated array.
            map[LayerCode.ULTRAVIOLET_INDEX.ordinal()] = 161;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.VISIBILITY.ordinal()] = 162;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WATER.ordinal()] = 163;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.LAND.ordinal()] = 164;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WATERWAY_LAKE_RIVER_BOUNDARIES.ordinal()] = 165;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WATERWAY_OCEAN_BOUNDARIES.ordinal()] = 166;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WAVE_HEIGHTS.ordinal()] = 167;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WAVE_PARTICLES.ordinal()] = 168;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WAVE_PERIODS.ordinal()] = 169;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WIND_CHILL.ordinal()] = 170;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WIND_GUSTS.ordinal()] = 171;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayerCode.WIND_PARTICLES.ordinal()] = 172;
        } catch (NoSuchFieldError e) {}
        try {
            // WIND_SPEEDS gets 173, the highest number. When every constant resolves, the stored
            // values cover 1 to 173 with no gaps, and a new entry appended after this one would
            // take 174.
            map[LayerCode.WIND_SPEEDS.ordinal()] = 173;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is written, so a reader of the final field
        // never sees a partly filled table. Building the array in a local first lets the static
        // final field be assigned exactly once, as the language requires.
        $SwitchMap$com$jalrinex$mapsgl$weather$LayerCode = map;
    }
}
