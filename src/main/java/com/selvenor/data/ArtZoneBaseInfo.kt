package com.selvenor.data

/**
 * Model of BaseResp.art_zone and CommonData.ARTZONES; no field of it is read.
 */
class ArtZoneBaseInfo
