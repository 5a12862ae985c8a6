/*
 * Holds a fixed catalogue of gem entries, each pairing a display string with an int taken from
 * R.drawable, all built once when the class is initialised. Active entries come in three grouped
 * arrays (strength, dexterity, intelligence), and support entries are grouped the same way. Each
 * family also has one combined array that repeats all three groups in that order as fresh
 * instances. Name lookups go through getSpecificGemIcon, which delegates to searchForGem. That
 * scan reads only the two combined arrays, active_gems first and then support_gems, and returns
 * the first entry whose name matches exactly. Because the constructor is private, every instance
 * comes from the array initialisers below.
 */
package com.lorsadex.poegems;

/**
 * Each instance carries only a name and an int. The static arrays act as the whole registry, and a
 * lookup hands back one of their stored instances rather than building a new one.
 */
public class Gem
{
    /**
     * Forty active entries in the strength group. searchForGem never reads this array, so an entry
     * added here but not also added to active_gems cannot be found by name; the two arrays must be
     * edited together. Its elements are separate objects from their twins in active_gems.
     * Comparing one with == against the object a lookup returns therefore gives false, even when
     * the name and int agree.
     */
    public static final Gem[] active_gems_strength = {
            new Gem("Abyssal Cry", R.drawable.abys_c),
            new Gem("Ancestral Protector", R.drawable.ance_p),
            new Gem("Ancestral Warchief", R.drawable.ance_w),
            new Gem("Anger", R.drawable.ange),
            new Gem("Animate Guardian", R.drawable.anim_g),
            new Gem("Cleave", R.drawable.clea),
            new Gem("Decoy Totem", R.drawable.deco_t),
            new Gem("Determination", R.drawable.dete),
            new Gem("Devouring Totem", R.drawable.devo_t),
            new Gem("Dominating Blow", R.drawable.domi_b),
            new Gem("Earthquake", R.drawable.eart),
            new Gem("Enduring Cry", R.drawable.endu_c),
            new Gem("Flame Totem", R.drawable.flam_t),
            new Gem("Glacial Hammer", R.drawable.glac_h),
            new Gem("Ground Slam", R.drawable.grou_s),
            new Gem("Heavy Strike", R.drawable.heav_s),
            new Gem("Herald of Ash", R.drawable.hera_a),
            new Gem("Ice Crash", R.drawable.ice_c),
            new Gem("Immortal Call", R.drawable.immo_c),
            new Gem("Infernal Blow", R.drawable.infe_b),
            new Gem("Leap Slam", R.drawable.leap_s),
            new Gem("Molten Shell", R.drawable.molt_s),
            new Gem("Molten Strike", R.drawable.molt_st),
            new Gem("Punishment", R.drawable.puni),
            new Gem("Purity of Fire", R.drawable.puri_f),
            new Gem("Rallying Cry", R.drawable.rall_c),
            new Gem("Reckoning", R.drawable.reck),
            new Gem("Rejuvenation Totem", R.drawable.reju_t),
            new Gem("Searing Bond", R.drawable.sear_b),
            new Gem("Shield Charge", R.drawable.shie_c),
            new Gem("Shockwave Totem", R.drawable.shoc_t),
            new Gem("Static Strike", R.drawable.stat_s),
            new Gem("Summon Flame Golem", R.drawable.summ_f),
            new Gem("Summon Stone Golem", R.drawable.summ_st),
            new Gem("Sunder", R.drawable.sund),
            new Gem("Sweep", R.drawable.swee),
            new Gem("Vengeance", R.drawable.veng),
            new Gem("Vigilant Strike", R.drawable.vigi_s),
            new Gem("Vitality", R.drawable.vita),
            new Gem("Warlord's Mark", R.drawable.warl_m)
    };

    /**
     * Fifty-four active entries in the dexterity group. They reappear as indices 40 to 93 of
     * active_gems, directly after the forty strength entries. As with the other grouped arrays, no
     * lookup consults this one, so any change here needs a matching change in active_gems.
     */
    public static final Gem[] active_gems_dexterity = {
            new Gem("Animate Weapon", R.drawable.anim_w),
            new Gem("Arctic Armour", R.drawable.arct_a),
            new Gem("Barrage", R.drawable.barr),
            new Gem("Bear Trap", R.drawable.bear_t),
            new Gem("Blade Flurry", R.drawable.blad_f),
            new Gem("Blade Vortex", R.drawable.blad_v),
            new Gem("Bladefall", R.drawable.blad),
            new Gem("Blast Rain", R.drawable.blas_r),
            new Gem("Blink Arrow", R.drawable.blin_a),
            new Gem("Blood Rage", R.drawable.bloo_r),
            new Gem("Burning Arrow", R.drawable.burn_a),
            new Gem("Caustic Arrow", R.drawable.caus_a),
            new Gem("Cyclone", R.drawable.cycl),
            new Gem("Desecrate", R.drawable.dese),
            new Gem("Detonate Dead", R.drawable.deto_d),
            new Gem("Double Strike", R.drawable.doub_s),
            new Gem("Dual Strike", R.drawable.dual_s),
            new Gem("Elemental Hit", R.drawable.elem_h),
            new Gem("Ethereal Knives", R.drawable.ethe_k),
            new Gem("Explosive Arrow", R.drawable.expl_a),
            new Gem("Fire Trap", R.drawable.fire_t),
            new Gem("Flicker Strike", R.drawable.flic_s),
            new Gem("Freeze Mine", R.drawable.free_m),
            new Gem("Frenzy", R.drawable.fren),
            new Gem("Frost Blades", R.drawable.fros_b),
            new Gem("Grace", R.drawable.grac),
            new Gem("Haste", R.drawable.hast),
            new Gem("Hatred", R.drawable.hatr),
            new Gem("Herald of Ice", R.drawable.hera_i),
            new Gem("Ice Shot", R.drawable.ice_s),
            new Gem("Ice Trap", R.drawable.ice_t),
            new Gem("Lacerate", R.drawable.lace),
            new Gem("Lightning Arrow", R.drawable.ligh_a),
            new Gem("Lightning Strike", R.drawable.ligh_s),
            new Gem("Mirror Arrow", R.drawable.mirr_a),
            new Gem("Phase Run", R.drawable.phas_r),
            new Gem("Poacher's Mark", R.drawable.poac_m),
            new Gem("Projectile Weakness", R.drawable.proj_w),
            new Gem("Puncture", R.drawable.punc),
            new Gem("Purity of Ice", R.drawable.puri_i),
            new Gem("Rain of Arrows", R.drawable.rain_a),
            new Gem("Reave", R.drawable.reav),
            new Gem("Riposte", R.drawable.ripo),
            new Gem("Shrapnel Shot", R.drawable.shra_s),
            new Gem("Siege Ballista", R.drawable.sieg_b),
            new Gem("Smoke Mine", R.drawable.smok_m),
            new Gem("Spectral Throw", R.drawable.spec_t),
            new Gem("Split Arrow", R.drawable.spli_a),
            new Gem("Summon Ice Golem", R.drawable.summ_i),
            new Gem("Temporal Chains", R.drawable.temp_c),
            new Gem("Tornado Shot", R.drawable.torn_s),
            new Gem("Viper Strike", R.drawable.vipe_s),
            new Gem("Whirling Blades", R.drawable.whir_b),
            new Gem("Wild Strike", R.drawable.wild_s)
    };

    /**
     * Sixty-one active entries in the intelligence group, repeated as the last block of
     * active_gems at indices 94 to 154. Several ints here come from fields whose names share a
     * prefix, such as fire, fire_n and fire_s for Fireball, Fire Nova Mine and Firestorm. When
     * editing, check that each name is paired with its own field, because no code cross-checks a
     * name against its int.
     */
    public static final Gem[] active_gems_intelligence = {
            new Gem("Arc", R.drawable.arc),
            new Gem("Arctic Breath", R.drawable.arct_b),
            new Gem("Assassin's Mark", R.drawable.assa_m),
            new Gem("Ball Lightning", R.drawable.ball_l),
            new Gem("Blight", R.drawable.blig),
            new Gem("Bone Offering", R.drawable.bone_o),
            new Gem("Clarity", R.drawable.clar),
            new Gem("Cold Snap", R.drawable.cold_s),
            new Gem("Conductivity", R.drawable.cond),
            new Gem("Contagion", R.drawable.cont),
            new Gem("Conversion Trap", R.drawable.conv_t),
            new Gem("Convocation", R.drawable.conv),
            new Gem("Discharge", R.drawable.disc),
            new Gem("Discipline", R.drawable.disc_i),
            new Gem("Elemental Weakness", R.drawable.elem_w),
            new Gem("Enfeeble", R.drawable.enfe),
            new Gem("Essence Drain", R.drawable.esse_d),
            new Gem("Fire Nova Mine", R.drawable.fire_n),
            new Gem("Fireball", R.drawable.fire),
            new Gem("Firestorm", R.drawable.fire_s),
            new Gem("Flame Dash", R.drawable.flam_d),
            new Gem("Flame Surge", R.drawable.flam_s),
            new Gem("Flameblast", R.drawable.flam),
            new Gem("Flammability", R.drawable.flam_m),
            new Gem("Flesh Offering", R.drawable.fles_o),
            new Gem("Freezing Pulse", R.drawable.free_p),
            new Gem("Frost Bomb", R.drawable.fros_bo),
            new Gem("Frost Wall", R.drawable.fros_w),
            new Gem("Frostbite", R.drawable.fros),
            new Gem("Frostbolt", R.drawable.fros_t),
            new Gem("Glacial Cascade", R.drawable.glac_c),
            new Gem("Herald of Thunder", R.drawable.hera_t),
            new Gem("Ice Nova", R.drawable.ice_n),
            new Gem("Ice Spear", R.drawable.ice_sp),
            new Gem("Incinerate", R.drawable.inci),
            new Gem("Kinetic Blast", R.drawable.kine_b),
            new Gem("Lightning Tendrils", R.drawable.ligh_te),
            new Gem("Lightning Trap", R.drawable.ligh_t),
            new Gem("Lightning Warp", R.drawable.ligh_w),
            new Gem("Magma Orb", R.drawable.magm_o),
            new Gem("Orb of Storms", R.drawable.orb_s),
            new Gem("Power Siphon", R.drawable.powe_s),
            new Gem("Purity of Elements", R.drawable.puri_e),
            new Gem("Purity of Lightning", R.drawable.puri_l),
            new Gem("Raise Spectre", R.drawable.rais_s),
            new Gem("Raise Zombie", R.drawable.rais_z),
            new Gem("Righteous Fire", R.drawable.righ_f),
            new Gem("Scorching Ray", R.drawable.scor_r),
            new Gem("Shock Nova", R.drawable.shoc_n),
            new Gem("Spark", R.drawable.spar),
            new Gem("Spirit Offering", R.drawable.spir_o),
            new Gem("Storm Call", R.drawable.stor_c),
            new Gem("Summon Chaos Golem", R.drawable.summ_c),
            new Gem("Summon Lightning Golem", R.drawable.summ_l),
            new Gem("Summon Raging Spirit", R.drawable.summ_r),
            new Gem("Summon Skeletons", R.drawable.summ_s),
            new Gem("Tempest Shield", R.drawable.temp_s),
            new Gem("Vortex", R.drawable.vort),
            new Gem("Vulnerability", R.drawable.vuln),
            new Gem("Wither", R.drawable.with),
            new Gem("Wrath", R.drawable.wrat)
    };

    /**
     * Combined active array of 155 entries. It holds the strength block at indices 0 to 39, the
     * dexterity block at 40 to 93 and the intelligence block at 94 to 154, each entry written out
     * again as a new object. searchForGem scans this array first, so a name found here is returned
     * before support_gems is looked at. A name that appears nowhere here costs all 155 comparisons
     * before the support scan begins.
     */
    public static final Gem[] active_gems = {
            new Gem("Abyssal Cry", R.drawable.abys_c),
            new Gem("Ancestral Protector", R.drawable.ance_p),
            new Gem("Ancestral Warchief", R.drawable.ance_w),
            new Gem("Anger", R.drawable.ange),
            new Gem("Animate Guardian", R.drawable.anim_g),
            new Gem("Cleave", R.drawable.clea),
            new Gem("Decoy Totem", R.drawable.deco_t),
            new Gem("Determination", R.drawable.dete),
            new Gem("Devouring Totem", R.drawable.devo_t),
            new Gem("Dominating Blow", R.drawable.domi_b),
            new Gem("Earthquake", R.drawable.eart),
            new Gem("Enduring Cry", R.drawable.endu_c),
            new Gem("Flame Totem", R.drawable.flam_t),
            new Gem("Glacial Hammer", R.drawable.glac_h),
            new Gem("Ground Slam", R.drawable.grou_s),
            new Gem("Heavy Strike", R.drawable.heav_s),
            new Gem("Herald of Ash", R.drawable.hera_a),
            new Gem("Ice Crash", R.drawable.ice_c),
            new Gem("Immortal Call", R.drawable.immo_c),
            new Gem("Infernal Blow", R.drawable.infe_b),
            new Gem("Leap Slam", R.drawable.leap_s),
            new Gem("Molten Shell", R.drawable.molt_s),
            new Gem("Molten Strike", R.drawable.molt_st),
            new Gem("Punishment", R.drawable.puni),
            new Gem("Purity of Fire", R.drawable.puri_f),
            new Gem("Rallying Cry", R.drawable.rall_c),
            new Gem("Reckoning", R.drawable.reck),
            new Gem("Rejuvenation Totem", R.drawable.reju_t),
            new Gem("Searing Bond", R.drawable.sear_b),
            new Gem("Shield Charge", R.drawable.shie_c),
            new Gem("Shockwave Totem", R.drawable.shoc_t),
            new Gem("Static Strike", R.drawable.stat_s),
            new Gem("Summon Flame Golem", R.drawable.summ_f),
            new Gem("Summon Stone Golem", R.drawable.summ_st),
            new Gem("Sunder", R.drawable.sund),
            new Gem("Sweep", R.drawable.swee),
            new Gem("Vengeance", R.drawable.veng),
            new Gem("Vigilant Strike", R.drawable.vigi_s),
            new Gem("Vitality", R.drawable.vita),
            new Gem("Warlord's Mark", R.drawable.warl_m),
            new Gem("Animate Weapon", R.drawable.anim_w),
            new Gem("Arctic Armour", R.drawable.arct_a),
            new Gem("Barrage", R.drawable.barr),
            new Gem("Bear Trap", R.drawable.bear_t),
            new Gem("Blade Flurry", R.drawable.blad_f),
            new Gem("Blade Vortex", R.drawable.blad_v),
            new Gem("Bladefall", R.drawable.blad),
            new Gem("Blast Rain", R.drawable.blas_r),
            new Gem("Blink Arrow", R.drawable.blin_a),
            new Gem("Blood Rage", R.drawable.bloo_r),
            new Gem("Burning Arrow", R.drawable.burn_a),
            new Gem("Caustic Arrow", R.drawable.caus_a),
            new Gem("Cyclone", R.drawable.cycl),
            new Gem("Desecrate", R.drawable.dese),
            new Gem("Detonate Dead", R.drawable.deto_d),
            new Gem("Double Strike", R.drawable.doub_s),
            new Gem("Dual Strike", R.drawable.dual_s),
            new Gem("Elemental Hit", R.drawable.elem_h),
            new Gem("Ethereal Knives", R.drawable.ethe_k),
            new Gem("Explosive Arrow", R.drawable.expl_a),
            new Gem("Fire Trap", R.drawable.fire_t),
            new Gem("Flicker Strike", R.drawable.flic_s),
            new Gem("Freeze Mine", R.drawable.free_m),
            new Gem("Frenzy", R.drawable.fren),
            new Gem("Frost Blades", R.drawable.fros_b),
            new Gem("Grace", R.drawable.grac),
            new Gem("Haste", R.drawable.hast),
            new Gem("Hatred", R.drawable.hatr),
            new Gem("Herald of Ice", R.drawable.hera_i),
            new Gem("Ice Shot", R.drawable.ice_s),
            new Gem("Ice Trap", R.drawable.ice_t),
            new Gem("Lacerate", R.drawable.lace),
            new Gem("Lightning Arrow", R.drawable.ligh_a),
            new Gem("Lightning Strike", R.drawable.ligh_s),
            new Gem("Mirror Arrow", R.drawable.mirr_a),
            new Gem("Phase Run", R.drawable.phas_r),
            new Gem("Poacher's Mark", R.drawable.poac_m),
            new Gem("Projectile Weakness", R.drawable.proj_w),
            new Gem("Puncture", R.drawable.punc),
            new Gem("Purity of Ice", R.drawable.puri_i),
            new Gem("Rain of Arrows", R.drawable.rain_a),
            new Gem("Reave", R.drawable.reav),
            new Gem("Riposte", R.drawable.ripo),
            new Gem("Shrapnel Shot", R.drawable.shra_s),
            new Gem("Siege Ballista", R.drawable.sieg_b),
            new Gem("Smoke Mine", R.drawable.smok_m),
            new Gem("Spectral Throw", R.drawable.spec_t),
            new Gem("Split Arrow", R.drawable.spli_a),
            new Gem("Summon Ice Golem", R.drawable.summ_i),
            new Gem("Temporal Chains", R.drawable.temp_c),
            new Gem("Tornado Shot", R.drawable.torn_s),
            new Gem("Viper Strike", R.drawable.vipe_s),
            new Gem("Whirling Blades", R.drawable.whir_b),
            new Gem("Wild Strike", R.drawable.wild_s),
            new Gem("Arc", R.drawable.arc),
            new Gem("Arctic Breath", R.drawable.arct_b),
            new Gem("Assassin's Mark", R.drawable.assa_m),
            new Gem("Ball Lightning", R.drawable.ball_l),
            new Gem("Blight", R.drawable.blig),
            new Gem("Bone Offering", R.drawable.bone_o),
            new Gem("Clarity", R.drawable.clar),
            new Gem("Cold Snap", R.drawable.cold_s),
            new Gem("Conductivity", R.drawable.cond),
            new Gem("Contagion", R.drawable.cont),
            new Gem("Conversion Trap", R.drawable.conv_t),
            new Gem("Convocation", R.drawable.conv),
            new Gem("Discharge", R.drawable.disc),
            new Gem("Discipline", R.drawable.disc_i),
            new Gem("Elemental Weakness", R.drawable.elem_w),
            new Gem("Enfeeble", R.drawable.enfe),
            new Gem("Essence Drain", R.drawable.esse_d),
            new Gem("Fire Nova Mine", R.drawable.fire_n),
            new Gem("Fireball", R.drawable.fire),
            new Gem("Firestorm", R.drawable.fire_s),
            new Gem("Flame Dash", R.drawable.flam_d),
            new Gem("Flame Surge", R.drawable.flam_s),
            new Gem("Flameblast", R.drawable.flam),
            new Gem("Flammability", R.drawable.flam_m),
            new Gem("Flesh Offering", R.drawable.fles_o),
            new Gem("Freezing Pulse", R.drawable.free_p),
            new Gem("Frost Bomb", R.drawable.fros_bo),
            new Gem("Frost Wall", R.drawable.fros_w),
            new Gem("Frostbite", R.drawable.fros),
            new Gem("Frostbolt", R.drawable.fros_t),
            new Gem("Glacial Cascade", R.drawable.glac_c),
            new Gem("Herald of Thunder", R.drawable.hera_t),
            new Gem("Ice Nova", R.drawable.ice_n),
            new Gem("Ice Spear", R.drawable.ice_sp),
            new Gem("Incinerate", R.drawable.inci),
            new Gem("Kinetic Blast", R.drawable.kine_b),
            new Gem("Lightning Tendrils", R.drawable.ligh_te),
            new Gem("Lightning Trap", R.drawable.ligh_t),
            new Gem("Lightning Warp", R.drawable.ligh_w),
            new Gem("Magma Orb", R.drawable.magm_o),
            new Gem("Orb of Storms", R.drawable.orb_s),
            new Gem("Power Siphon", R.drawable.powe_s),
            new Gem("Purity of Elements", R.drawable.puri_e),
            new Gem("Purity of Lightning", R.drawable.puri_l),
            new Gem("Raise Spectre", R.drawable.rais_s),
            new Gem("Raise Zombie", R.drawable.rais_z),
            new Gem("Righteous Fire", R.drawable.righ_f),
            new Gem("Scorching Ray", R.drawable.scor_r),
            new Gem("Shock Nova", R.drawable.shoc_n),
            new Gem("Spark", R.drawable.spar),
            new Gem("Spirit Offering", R.drawable.spir_o),
            new Gem("Storm Call", R.drawable.stor_c),
            new Gem("Summon Chaos Golem", R.drawable.summ_c),
            new Gem("Summon Lightning Golem", R.drawable.summ_l),
            new Gem("Summon Raging Spirit", R.drawable.summ_r),
            new Gem("Summon Skeletons", R.drawable.summ_s),
            new Gem("Tempest Shield", R.drawable.temp_s),
            new Gem("Vortex", R.drawable.vort),
            new Gem("Vulnerability", R.drawable.vuln),
            new Gem("Wither", R.drawable.with),
            new Gem("Wrath", R.drawable.wrat)
    };

    /**
     * Twenty-nine support entries in the strength group, repeated as indices 0 to 28 of
     * support_gems. Every support name ends in " Support" and no active name does. A lookup
     * therefore cannot pick up an active entry when a support name was meant, or the reverse, and
     * the active-first scan order never shadows a support entry.
     */
    public static final Gem[] support_gems_strength = {
            new Gem("Added Fire Damage Support", R.drawable.adde_fire),
            new Gem("Blood Magic Support", R.drawable.bloo_magic),
            new Gem("Bloodlust Support", R.drawable.bloo),
            new Gem("Cast on Melee Kill Support", R.drawable.cast_melee),
            new Gem("Cast when Damage Taken Support", R.drawable.cast_damage),
            new Gem("Cold to Fire Support", R.drawable.cold_fire),
            new Gem("Empower Support", R.drawable.empo),
            new Gem("Endurance Charge on Melee Stun Support", R.drawable.endu_charge),
            new Gem("Fire Penetration Support", R.drawable.fire_penetration),
            new Gem("Fortify Support", R.drawable.fort),
            new Gem("Generosity Support", R.drawable.gene),
            new Gem("Increased Burning Damage Support", R.drawable.incr_burning),
            new Gem("Increased Duration Support", R.drawable.incr_duration),
            new Gem("Iron Grip Support", R.drawable.iron_grip),
            new Gem("Iron Will Support", R.drawable.iron_will),
            new Gem("Item Quantity Support", R.drawable.item_quantity),
            new Gem("Knockback Support", R.drawable.knoc),
            new Gem("Less Duration Support", R.drawable.less_duration),
            new Gem("Life Gain on Hit Support", R.drawable.life_gain),
            new Gem("Life Leech Support", R.drawable.life_leech),
            new Gem("Melee Damage on Full Life Support", R.drawable.mele_damage),
            new Gem("Melee Physical Damage Support", R.drawable.mele_physical),
            new Gem("Melee Splash Support", R.drawable.mele_splash),
            new Gem("Multistrike Support", R.drawable.mult),
            new Gem("Ranged Attack Totem Support", R.drawable.rang_attack),
            new Gem("Reduced Mana Support", R.drawable.redu_mana),
            new Gem("Spell Totem Support", R.drawable.spel_totem),
            new Gem("Stun Support", R.drawable.stun),
            new Gem("Weapon Elemental Damage Support", R.drawable.weap_elemental)
    };

    /**
     * Thirty-one support entries in the dexterity group, copied into support_gems at indices 29 to
     * 59. For example, "Fork Support" is the fifteenth entry here, so it sits at index 29 + 14 =
     * 43 of support_gems.
     */
    public static final Gem[] support_gems_dexterity = {
            new Gem("Added Cold Damage Support", R.drawable.adde_cold),
            new Gem("Additional Accuracy Support", R.drawable.addi_accuracy),
            new Gem("Blind Support", R.drawable.blin),
            new Gem("Block Chance Reduction Support", R.drawable.bloc_chance),
            new Gem("Cast on Critical Strike Support", R.drawable.cast_critical),
            new Gem("Cast on Death Support", R.drawable.cast_death),
            new Gem("Chain Support", R.drawable.chai),
            new Gem("Chance to Flee Support", R.drawable.chan_flee),
            new Gem("Cluster Traps Support", R.drawable.clus_traps),
            new Gem("Cold Penetration Support", R.drawable.cold_penetration),
            new Gem("Culling Strike Support", R.drawable.cull_strike),
            new Gem("Enhance Support", R.drawable.enha),
            new Gem("Faster Attacks Support", R.drawable.fast_attacks),
            new Gem("Faster Projectiles Support", R.drawable.fast_projectiles),
            new Gem("Fork Support", R.drawable.fork),
            new Gem("Greater Multiple Projectiles Support", R.drawable.grea_multiple),
            new Gem("Hypothermia Support", R.drawable.hypo),
            new Gem("Ice Bite Support", R.drawable.ice_bite),
            new Gem("Lesser Multiple Projectiles Support", R.drawable.less_multiple),
            new Gem("Mana Leech Support", R.drawable.mana_leech),
            new Gem("Multiple Traps Support", R.drawable.mult_traps),
            new Gem("Physical Projectile Attack Damage Support", R.drawable.phys_projectile),
            new Gem("Pierce Support", R.drawable.pier),
            new Gem("Point Blank Support", R.drawable.poin_blank),
            new Gem("Poison Support", R.drawable.pois),
            new Gem("Rapid Decay Support", R.drawable.rapi_decay),
            new Gem("Slower Projectiles Support", R.drawable.slow_projectiles),
            new Gem("Trap Cooldown Support", R.drawable.trap_cooldown),
            new Gem("Trap Support", R.drawable.trap),
            new Gem("Trap and Mine Damage Support", R.drawable.trap_mine),
            new Gem("Void Manipulation Support", R.drawable.void_manipulation)
    };

    /**
     * Twenty-eight support entries in the intelligence group, forming the final block of
     * support_gems at indices 60 to 87. Names are compared exactly and case-sensitively, so
     * spellings such as "Channelling" and wording such as "Cast while Channelling Support" must be
     * passed exactly as written here.
     */
    public static final Gem[] support_gems_intelligence = {
            new Gem("Added Chaos Damage Support", R.drawable.adde_chaos),
            new Gem("Added Lightning Damage Support", R.drawable.adde_lightning),
            new Gem("Blasphemy Support", R.drawable.blas),
            new Gem("Cast when Stunned Support", R.drawable.cast_stunned),
            new Gem("Cast while Channelling Support", R.drawable.cast_channelling),
            new Gem("Chance to Ignite Support", R.drawable.chan_ignite),
            new Gem("Concentrated Effect Support", R.drawable.conc_effect),
            new Gem("Controlled Destruction Support", R.drawable.cont_destruction),
            new Gem("Curse on Hit Support", R.drawable.curs_hit),
            new Gem("Elemental Focus Support", R.drawable.elem_focus),
            new Gem("Elemental Proliferation Support", R.drawable.elem_proliferation),
            new Gem("Enlighten Support", R.drawable.enli),
            new Gem("Faster Casting Support", R.drawable.fast_casting),
            new Gem("Increased Area of Effect Support", R.drawable.incr_area),
            new Gem("Increased Critical Damage Support", R.drawable.incr_critical),
            new Gem("Increased Critical Strikes Support", R.drawable.incr_critical_strikes),
            new Gem("Innervate Support", R.drawable.inne),
            new Gem("Item Rarity Support", R.drawable.item_rarity),
            new Gem("Lightning Penetration Support", R.drawable.ligh_penetration),
            new Gem("Minefield Support", R.drawable.mine),
            new Gem("Minion Damage Support", R.drawable.mini_damage),
            new Gem("Minion Life Support", R.drawable.mini_life),
            new Gem("Minion Speed Support", R.drawable.mini_speed),
            new Gem("Minion and Totem Elemental Resistance Support", R.drawable.mini_totem),
            new Gem("Physical to Lightning Support", R.drawable.phys_lightning),
            new Gem("Power Charge on Critical Support", R.drawable.powe_charge),
            new Gem("Remote Mine Support", R.drawable.remo_mine),
            new Gem("Spell Echo Support", R.drawable.spel_echo)
    };

    /**
     * Combined support array of 88 entries (29 + 31 + 28). searchForGem reads it only after all of
     * active_gems has been scanned without a match. Together with active_gems, it decides what a
     * name lookup can find; the three grouped support arrays above feed no lookup.
     */
    public static final Gem[] support_gems = {
            new Gem("Added Fire Damage Support", R.drawable.adde_fire),
            new Gem("Blood Magic Support", R.drawable.bloo_magic),
            new Gem("Bloodlust Support", R.drawable.bloo),
            new Gem("Cast on Melee Kill Support", R.drawable.cast_melee),
            new Gem("Cast when Damage Taken Support", R.drawable.cast_damage),
            new Gem("Cold to Fire Support", R.drawable.cold_fire),
            new Gem("Empower Support", R.drawable.empo),
            new Gem("Endurance Charge on Melee Stun Support", R.drawable.endu_charge),
            new Gem("Fire Penetration Support", R.drawable.fire_penetration),
            new Gem("Fortify Support", R.drawable.fort),
            new Gem("Generosity Support", R.drawable.gene),
            new Gem("Increased Burning Damage Support", R.drawable.incr_burning),
            new Gem("Increased Duration Support", R.drawable.incr_duration),
            new Gem("Iron Grip Support", R.drawable.iron_grip),
            new Gem("Iron Will Support", R.drawable.iron_will),
            new Gem("Item Quantity Support", R.drawable.item_quantity),
            new Gem("Knockback Support", R.drawable.knoc),
            new Gem("Less Duration Support", R.drawable.less_duration),
            new Gem("Life Gain on Hit Support", R.drawable.life_gain),
            new Gem("Life Leech Support", R.drawable.life_leech),
            new Gem("Melee Damage on Full Life Support", R.drawable.mele_damage),
            new Gem("Melee Physical Damage Support", R.drawable.mele_physical),
            new Gem("Melee Splash Support", R.drawable.mele_splash),
            new Gem("Multistrike Support", R.drawable.mult),
            new Gem("Ranged Attack Totem Support", R.drawable.rang_attack),
            new Gem("Reduced Mana Support", R.drawable.redu_mana),
            new Gem("Spell Totem Support", R.drawable.spel_totem),
            new Gem("Stun Support", R.drawable.stun),
            new Gem("Weapon Elemental Damage Support", R.drawable.weap_elemental),
            new Gem("Added Cold Damage Support", R.drawable.adde_cold),
            new Gem("Additional Accuracy Support", R.drawable.addi_accuracy),
            new Gem("Blind Support", R.drawable.blin),
            new Gem("Block Chance Reduction Support", R.drawable.bloc_chance),
            new Gem("Cast on Critical Strike Support", R.drawable.cast_critical),
            new Gem("Cast on Death Support", R.drawable.cast_death),
            new Gem("Chain Support", R.drawable.chai),
            new Gem("Chance to Flee Support", R.drawable.chan_flee),
            new Gem("Cluster Traps Support", R.drawable.clus_traps),
            new Gem("Cold Penetration Support", R.drawable.cold_penetration),
            new Gem("Culling Strike Support", R.drawable.cull_strike),
            new Gem("Enhance Support", R.drawable.enha),
            new Gem("Faster Attacks Support", R.drawable.fast_attacks),
            new Gem("Faster Projectiles Support", R.drawable.fast_projectiles),
            new Gem("Fork Support", R.drawable.fork),
            new Gem("Greater Multiple Projectiles Support", R.drawable.grea_multiple),
            new Gem("Hypothermia Support", R.drawable.hypo),
            new Gem("Ice Bite Support", R.drawable.ice_bite),
            new Gem("Lesser Multiple Projectiles Support", R.drawable.less_multiple),
            new Gem("Mana Leech Support", R.drawable.mana_leech),
            new Gem("Multiple Traps Support", R.drawable.mult_traps),
            new Gem("Physical Projectile Attack Damage Support", R.drawable.phys_projectile),
            new Gem("Pierce Support", R.drawable.pier),
            new Gem("Point Blank Support", R.drawable.poin_blank),
            new Gem("Poison Support", R.drawable.pois),
            new Gem("Rapid Decay Support", R.drawable.rapi_decay),
            new Gem("Slower Projectiles Support", R.drawable.slow_projectiles),
            new Gem("Trap Cooldown Support", R.drawable.trap_cooldown),
            new Gem("Trap Support", R.drawable.trap),
            new Gem("Trap and Mine Damage Support", R.drawable.trap_mine),
            new Gem("Void Manipulation Support", R.drawable.void_manipulation),
            new Gem("Added Chaos Damage Support", R.drawable.adde_chaos),
            new Gem("Added Lightning Damage Support", R.drawable.adde_lightning),
            new Gem("Blasphemy Support", R.drawable.blas),
            new Gem("Cast when Stunned Support", R.drawable.cast_stunned),
            new Gem("Cast while Channelling Support", R.drawable.cast_channelling),
            new Gem("Chance to Ignite Support", R.drawable.chan_ignite),
            new Gem("Concentrated Effect Support", R.drawable.conc_effect),
            new Gem("Controlled Destruction Support", R.drawable.cont_destruction),
            new Gem("Curse on Hit Support", R.drawable.curs_hit),
            new Gem("Elemental Focus Support", R.drawable.elem_focus),
            new Gem("Elemental Proliferation Support", R.drawable.elem_proliferation),
            new Gem("Enlighten Support", R.drawable.enli),
            new Gem("Faster Casting Support", R.drawable.fast_casting),
            new Gem("Increased Area of Effect Support", R.drawable.incr_area),
            new Gem("Increased Critical Damage Support", R.drawable.incr_critical),
            new Gem("Increased Critical Strikes Support", R.drawable.incr_critical_strikes),
            new Gem("Innervate Support", R.drawable.inne),
            new Gem("Item Rarity Support", R.drawable.item_rarity),
            new Gem("Lightning Penetration Support", R.drawable.ligh_penetration),
            new Gem("Minefield Support", R.drawable.mine),
            new Gem("Minion Damage Support", R.drawable.mini_damage),
            new Gem("Minion Life Support", R.drawable.mini_life),
            new Gem("Minion Speed Support", R.drawable.mini_speed),
            new Gem("Minion and Totem Elemental Resistance Support", R.drawable.mini_totem),
            new Gem("Physical to Lightning Support", R.drawable.phys_lightning),
            new Gem("Power Charge on Critical Support", R.drawable.powe_charge),
            new Gem("Remote Mine Support", R.drawable.remo_mine),
            new Gem("Spell Echo Support", R.drawable.spel_echo)
    };

    /**
     * Linear search by exact name over active_gems and then support_gems, returning the stored
     * instance, or null when nothing matches. It reads only static arrays, so the fields of the
     * instance it runs on have no effect on the result. Worked example: "Fork Support" fails all
     * 155 active comparisons and then matches support_gems[43], after 155 + 44 = 199 equals calls
     * in total.
     */
    private Gem searchForGem(String gemName) {
        // Active entries are checked first. Within an array the lowest matching index wins, so if
        // two entries ever shared a name, the earlier one would be returned and the later one
        // could never be reached by name.
        for (Gem gem: active_gems) {
            // equals is called on the stored name, which is a non-null literal in every entry. A
            // null gemName therefore just fails each comparison instead of throwing here. Matching
            // includes case, spaces and apostrophes, so "warlord's mark" or "Warlords Mark" will
            // not match "Warlord's Mark".
            if (gem.getName().equals(gemName)) {
                // Returns the array element itself, not a copy, so repeated lookups of one name
                // yield the same object every time.
                return gem;
            }
        }
        // Reached only when no active entry matched. This second pass uses the same exact
        // comparison over the 88 support entries.
        for (Gem gem: support_gems) {
            // Every name in this array ends with " Support", so any gemName lacking that suffix
            // fails every comparison in this loop as well.
            if (gem.getName().equals(gemName)) {
                // The caller gets the same kind of result as from the active loop and cannot tell
                // which combined array supplied the match.
                return gem;
            }
        }
        // Reached after 155 + 88 = 243 failed comparisons. This happens for any name absent from
        // both combined arrays and for null input, and the caller has to handle it.
        return null;
    }

    /**
     * Maps a gem name to the int stored with it, by way of searchForGem. The search result is
     * dereferenced straight away, so a name that matches nothing (misspelt, wrong case or null)
     * makes this throw NullPointerException rather than return a default value. Callers must pass
     * a name exactly as it appears in active_gems or support_gems. Being an instance method, it
     * has to be called on an existing Gem, for example an element of one of the public arrays; the
     * receiver's own name and int are not used. Example: "Arc" is found at active_gems[94] after
     * 95 comparisons.
     */
    public int getSpecificGemIcon(String gemName) {
        // The int returned is whatever the matching entry was constructed with. An entry and its
        // twin in a grouped array were built from the same R.drawable field, so the result would
        // be the same whichever of them matched.
        return searchForGem(gemName).getImageResourceId();
    }

    /**
     * String that searchForGem compares against. It is assigned once in the constructor and read
     * back through getName; the instance offers no way to change it afterwards.
     */
    private String name;
    /**
     * The R.drawable value paired with the name at construction. getSpecificGemIcon hands this
     * value back for a matching name.
     */
    private int imageResourceId;

    /**
     * Private, so only this class's own initialisers create instances. To add an entry, add it
     * both to its grouped array and to the matching combined array, or lookups will not see it.
     */
    private Gem(String name, int imageResourceId)
    {
        // Neither argument is checked. Every call in the initialisers passes a non-null string
        // literal, which is what lets searchForGem call getName().equals without a null guard.
        this.name = name;
        this.imageResourceId = imageResourceId;
    }

    /**
     * Returns the stored string unchanged, and searchForGem compares against exactly this value.
     * Altering what it returns, for instance by trimming or case folding, would change which
     * inputs a lookup accepts.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the int given at construction, unchanged for the life of the instance. For Arc, this
     * is the value of R.drawable.arc whether it is read from active_gems_intelligence or from
     * active_gems, even though those are different objects.
     */
    public int getImageResourceId()
    {
        return imageResourceId;
    }
}
