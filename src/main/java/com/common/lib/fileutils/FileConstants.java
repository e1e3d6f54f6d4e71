package com.common.lib.fileutils;

/**
 * RESOURCE_DIRECTORY has no leading slash, while the other values start with "/" so they can be
 * appended to it.
 */
public class FileConstants {
    /**
     * internal storage root directory
     */
    public static String RESOURCE_DIRECTORY = "cache";
    /**
     * accidental collapse record log
     */
    public static String CRASH_LOG = "/CRASH_LOG";
    /**
     * cache image root directory
     */
    public static String CACHE_IMAGE_DIR = "/image";
    /**
     * cache audio root directory
     */
    public static String CACHE_AUDIO_DIR = "/audio";
    /**
     * cache message root directory
     */
    public static String CACHE_MESSAGE_DIR = "/message";


}
