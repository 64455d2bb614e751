package com.selvenor.data

/**
 * Model of BaseResp.growth_value and CommonData.GROWTHVALUE; no field of it is read.
 */
class GrowthBaseInfo
