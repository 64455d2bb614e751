/*
 * Holds fixed vocabularies of image-prompt keywords as comma-separated strings, one string per
 * category. The promBook* constants cover positive terms such as actions, characters, clothing,
 * hair, poses, environments and styles. The promNegative* constants hold terms to steer away from
 * for cityscapes, general use, images, landscapes, paintings and photorealistic output. The object
 * has no methods, no mutable state and no required call order; callers simply read a constant.
 */
package com.ralmevia.diverse.goodwallpaper.data

/**
 * Every member is a const val built only from string literals joined with +, so Kotlin evaluates
 * each one at compile time and copies the value into each place that reads it. Terms are used
 * exactly as written: underscore and space spellings are mixed (hand_on_hip beside hands on pocket
 * style terms), some carry parentheses such as ((dieselpunk)), and negative lists keep
 * "(optional)" markers inside the text, since nothing here strips or normalises them. A few
 * segments end in a space instead of a comma ("half body " + "under water"), which joins the two
 * pieces into one term, "half body under water".
 */
object PromHintStringData {
    //行为动作
    const val promBookActionStrings1 = "smelling,princess carry,hug,back-to-back,peace symbol,adjusting_thighhigh,grabbing,fighting_stance," +
            "walking,running,straddling,jump,fly,against wall,lie,hug from behind,walk a dog,skirt lift,half body " +
            "under water,horse riding,selfie,standing split,salute,pray,doing a meditation"
    /**
     * Second half of the action category, split from promBookActionStrings1 into its own constant.
     * Each literal segment except the last ends with a comma before the +, so the pieces join into
     * one list without gaps, for example "holding flower," + "holding microphone" gives "holding
     * flower,holding microphone". The final segment has no trailing comma, so the string does not
     * end with an empty entry. Apostrophes such as in "grabbing another's hair" need no escaping
     * inside a Kotlin double-quoted string.
     */
    const val promBookActionStrings2 = "stretch,gill support,holding hands,hand_on_hip,hands_on_hips,waving,hair scrunchie,hair_pull," +
            "grabbing another's hair,middle_finger,bent over,kissing cheek,kissing forehead,tiptoe kiss,fruit on head,glove biting," +
            "cheek-to-cheek,hand on another's hand,crossed arms,spread arms,waving arms,outstretched arm,carrying,arm hug,holding," +
            "holding knife,holding gun,holding cup,holding food,holding book,holding wand,holding umbrella,holding flower," +
            "holding microphone,object hug,holding heart"

    // 人物属性
    const val promBookCharacterStrings1 = "female,male,girl,boy,shota,loli,bishoujo,bishounen,gyaru,ojousama,Q chibi,fat man,crossdressing,angel,devil,minigirl," +
            "no_humans,mesugaki,monster,elder,rich man,beggar,titans,dwarf,clown,slave,yukiwo,sheik,queen,goddess,princess," +
            "prince,bride,bridegroom,muscle man,idol,bunny girl,monster girl,fox girl,wolf girl,cat girl,marionette,nendoroid"

    //人物数量
    const val promBookCharacterStrings2 = "solo,multiple girls,twins,triplets,brother and sister"

    //上衣部分
    const val promBookClothStrings1 = "sleeves_past_fingers,tank top,white shirt,sailor shirt,T T-shirt,sweater,summer dress,hoodie,fur trimmed colla,hooded cloak," +
            "jacket,leather jacket,safari jacket,hood,denim jacket,turtleneck jacket,firefighter jacket,see-through jacket,trench coat,lab coat," +
            "Down Jackets,body armor,flak jacket,overcoat,duffel coat"

    //全身服装
    const val promBookClothStrings2 = "transparent clothes,tailcoat,Victoria black maid dress,sailor suit,school uniform,bussiness suit,suit,military uniform,lucency full dress," +
            "hanfu,cheongsam,japanses clothes,sportswear,dungarees,wedding dress,silvercleavage dress,robe,apron,fast food uniform," +
            "JK JK,gym_uniform,miko attire,SWAT uniform,sleeveless dress,raincoat,mech suit,wizard robe,assassin-style"

    //下装
    const val promBookClothStrings3 = "denim shorts,pleated skirt,short shorts,pencil skirt,leather skirt,black leggings,skirt under kimono"

    //服装设计风格
    const val promBookClothStrings4 = "frills,lace,gothic,lolita fashion,western,wet clothes,off_shoulder,bare_shoulders," +
            "tartan,striped,armored skirt,armor,metal armor,berserker armor,belt,scarf,cape,fur shawl"

    //通用提示词
    const val promBookCommonStrings1 = "masterpiece,best quality,highly detailed, official art extremely detailed CG unity 8k wallpaper,absurdres,8k resolution"

    //视觉视角
    const val promBookCommonStrings2 = "Depth of field,Panorama,telephoto lens,macro lens,full body,medium shot,cowboy shot,profile picture,close up portrait,POV,fisheye"

    //头饰
    const val promBookDecorateStrings1 = "hair ribbon,head scarf,animal hood,hair bow,crescent hair ornament,lolita hairband,feather hair ornament,hair flower,hair bun,hairclip," +
            "hair scrunchie,hair rings,hair ornament,hair stick,heart hair ornament"

    //饰品
    const val promBookDecorateStrings2 = "bracelet,choker,metal collar,ring,wristband,pendant,brooch,hoop earrings,bangle,stud earrings," +
            "sunburst,pearl bracelet,drop earrings,puppet rings,corsage,sapphire brooch,jewelry,necklace"

    //装饰
    const val promBookDecorateStrings3 = "ribbon,ribbon trim,lace trim,skirt lift,gauntlets,neckerchief,red neckerchief,pauldrons," +
            "arm strap,armlet,spaghetti strap,Prajna in mask,veil,bridal veil,tiara,mini crown,ear covers," +
            "aviator sunglasses,semi-rimless eyewear,semi-rimless eyewear,sunglasses,goggles,eyepatch,black blindfold,metal thorns,halo,mouth mask," +
            "bandaid hair ornament,nail polish,doll joints,cybernetic prosthesis,mechanical legs,beach towel,poncho,make up"

    //环境属性
    //季节限定
    const val promBookEnvironmentStrings1 = "in spring,in summer,in autumn,in winter,dusk,night,sun,sunset,moon,full_moon,stars,sky,cloudy,rain," +
            "snow,snowflakes,lighting,rainbow,meteor shower,universe,sea,hills,in a meadow,on the beach," +
            "underwater,over the sea,grove,on a desert,plateau,cliff,canyon,oasis,bamboo forest,glacier," +
            "floating island,volcano,savanna,waterfall,stream,wasteland,rice paddy,wheat field,flower field,flower sea"

    //室内
    const val promBookEnvironmentStrings2 = "indoor,curtain,bed,bathroom,toilet stall,otaku room,cafeteria,classroom,clubroom,salon," +
            "bar,izakaya,cafe,bakery,convenience store,supermarket,bookstore,pharmacy,theater,movie theater," +
            "greenhouse,dungeon,gym,infirmary,laboratory,library,workshop,stage,courtroom"

    //室外
    const val promBookEnvironmentStrings3 = "castle,city,waterpark,carousel,ferris wheel,aquarium,zoo,bowling alley,art gallery,museum," +
            "planetarium,swimming pool,stadium,temple,bus stop,train station,fountain,playground,market stall,phone booth,railroad tracks,airport,tunnel"

    //节假日
    const val promBookEnvironmentStrings4 = "new year,year of the rabbit,valentine,lantern festival,summer festival,tanabata,mid-autumn festival,halloween,christmas,explosion,water " +
            "vapor,fireworks,ceiling window,colourful glass,stain glass,Graffiti wall,mosaic background,liquid background,magic circles"

    //情绪表现
    const val promBookExpressionStrings1 = "expressionless,turn pale,2D blush stickers,blush,blank stare,anger vein,embarrassed,hubrael,depressed," +
            "wince,kilesha,shaded face,pain,screaming,sigh,nervous,confused,scared,drunk,tears," +
            "sad,angry,nose blush,serious,jitome,crazy,dark_persona,smug,thinking,raised eyebrow,light frown,frown,naughty face,eyeid pull,nosebleed,sleepy,zzz,drooling"

    //笑容
    const val promBookExpressionStrings2 = "light smile,false smile,seductive smile,crazy smile,evil smile,smirk," +
            "seductive smile,grin,laughing,:d"

    //眉毛
    const val promBookFacialStrings1 = "thick eyebrows,cocked eyebrow,short eyebrows,V v-shaped eyebrows"

    //眼睛
    const val promBookFacialStrings2 = "empty eyes,wide eyes,one eye closed,half-closed eyes,gradient_eyes,aqua eyes," +
            "rolling eyes,cross-eyed,slit pupils,bloodshot eyes,glowing eyes,tsurime,tareme,devil eyes,constricted pupils," +
            "devil pupils,snake pupils,pupils sparkling,flower-shaped pupils,heart-shaped pupils,heterochromia,color contact lenses,longeyelashes,colored eyelashes," +
            "mole under eye"

    //嘴巴
    const val promBookFacialStrings3 = "chestnut mouth,thick lips,puffy lips,lipstick,heart-shaped mouth,pout,open mouth,closed mouth," +
            "\uff1a3,shark mouth,:p,parted lips,mole under mouth"

    //耳朵
    const val promBookFacialStrings4 = "fake animal ears,cat ears,dog ears,fox ears,bunny ears,bear ears"

    //胡须
    const val promBookFacialStrings5 = "beard,mustache,goatee,long sideburns,fangs,canine teeth,clenched teeth"

    //发长
    const val promBookHairStrings1 = "short hair,medium hair,long hair,hair over shoulder"

    //发色
    const val promBookHairStrings2 = "white hair,blonde hair,silver hair,grey hair,brown hair,black hair,purple hair,red hair,blue hair,green hair,pink hair,orange hair,streaked hair,multicolored hair,rainbow-like hair"

    //刘海
    const val promBookHairStrings3 = "bangs,crossed bang,hair between eye,blunt bangs,diagonal bangs,asymmetrical bangs,braided bangs"

    //发型
    const val promBookHairStrings4 = "short ponytail,side ponytail,front ponytail,split ponytail,low twintails,short twintails,side braid,braid,twin braids,ponytail,braided ponytail,french braid,twists,high ponytail"

    //发式
    const val promBookHairStrings5 = "tied hair,single side bun,curly hair,straight hair,wavy hair,bob hair,slicked-back,Reggae hair,pompadour," +
            "Mohawk,bowl cut,ahoge,antenna hair,heart ahoge,drill hair,hair wings," +
            "disheveled hair,messy hair,chignon,braided bun,hime_cut,bob cut,spiked hair,updo,pixie cut,dreadlocks," +
            "afro,bald,double bun,buzz cut,big hair,shiny hair,glowing hair,hair between eyes,hair behind ear"

    //姿势
    const val promBookPoseStrings1 = "yokozuwari,ahirusuwari,indian style,kneeling,arched back,lap pillow,paw pose,one knee,fetal position,on back," +
            "on stomach,sitting,hugging own legs,upright straddle,standing,squatting,crucifixion,leg lock,all fours,hand on headphones," +
            "ghost pose,turning around,head tilt,leaning forward"

    //手部姿势
    const val promBookPoseStrings2 = "shushing,thumbs up,arms behind head,arms behind back,hand in pocket,hands in pocket,interlocked fingers,V victory pose,hand on floor,hand on forehead," +
            "hand on own stomach,arm over shoulder,hand on another's leg,hand on another's waist,own hands clasped,wide open arms,hand to mouth,finger gun,cat pose"

    //视线方向
    const val promBookPoseStrings3 = "looking afar,looking at mirror,looking at phone,looking away,visible through hair,looking over glasses,look at viewer,close to viewer,dynamic angle,dramatic angle," +
            "stare,looking up,looking down,looking to the side,looking away"

    //角色
    const val promBookRoleStrings1 = "lifeguard,boxer,scientist,athletes,office lady,monk,crobat,nun,nurse,stewardess,student,waitress,teacher,racer," +
            "police,soldier,cheerleader,actor,actress,spy,agent,assassin,poet,samurai,dancing girl,motorcyclist,hacker,magician,detective,doll," +
            "maid,pilot,diver,bar censor,missionary,firefighter,goalkeeper,chef,astronaut,cashier,mailman,barista,the hermit,makihitsuji"

    //世界观角色
    const val promBookRoleStrings2 = "pokemon,teddy bear,mario,pikachu,neon genesis evangelion,hatsune miku,harry potter,A doraemon,saint seiya,gojou satoru," +
            "avengers,mazinger,captain america,crayon shin-chan,slam dunk,sun wukong,witch,ninja,vampire,knight," +
            "magical_girl,orc,druid,elf,fairy,furry,mermaid,kamen rider," +
            "magister,spider-man,santa alter"

    //帽子
    const val promBookShoeStrings1 = "Baseball cap,Beanie,Bicorne,Boater hat,Visor cap,Bowler hat,Cabbie hat,Bucket hat,Fedora,Cowboy hat," +
            "Chef hat,Military hat,Santa hat,Party hat,Jester cap,Hardhat,Baseball helmet,Football helmet,animal helmet,witch hat," +
            "beret,peaked cap,Straw hat"

    //鞋子
    const val promBookShoeStrings2 = "bare_legs,boots,knee boots,ankle boots,cross-laced_footwear,combat boots,armored boots,knee boots,rubber boots,leather boots," +
            "snow boots,santa boots,shoes,platform footwear,pointy footwear,ballet slippers,sneakers,roller skates,ice skates,spiked shoes," +
            "high heels,mary janes,loafers,uwabaki,sandals,geta,slippers,flip-flops"

    //袜子
    const val promBookShoeStrings3 = "no socks,socks,tabi,stockings,christmas stocking,leg warmers,frilled socks,ribbon-trimmed legwear,shiny legwear,frilled thighhighs," +
            "thighhighs,fishnet stockings,loose socks,leggings,lace legwear,ribbed legwear,wet pantyhose,plaid legwear,see-through legwear,pantyhose," +
            "torn pantyhose,single leg pantyhose,frilled pantyhose,studded garter belt,sock dangle,thigh strap,leg_garter,bandaged leg"

    //风格
    const val promBookStyleStrings1 = "8bit 8 Bit Game,80 1980s anime,disney movie,goth,80 80s movie,bubble bobble,style of Pixar," +
            "Polaroid art,Kaleidoscope Photography,opal render,chemigram,Studio Ghibli,dreamlike,(faux traditional media)," +
            "genshin impact,azur lane,kantai collection,rebecca (cyberpunk),chainsaw man,Magic Vortex,((dieselpunk)),4koma,magazine scan,album cover," +
            "(lineart),synthwave"

    //经典风格
    const val promBookStyleStrings2 = "monochrome,Collage,Dalle de verre,pixel art,Encaustic painting,Ink wash painting,Mezzotint,silhouette,illustration," +
            "(((ink))),((dyeing)),sketch,(monochrome),(watercolor pencil)"

    //流派
    const val promBookStyleStrings3 = "((art nouveau)),((classicism)),((futurism)),((Dadaism)),((abstract art))," +
            "ASCII ((ASCII art))"

    //画师风格
    const val promBookStyleStrings4 = "((alphonse mucha)),((Monet style))"

    //发光
    const val promBookStyleStrings5 = "rim light,Volumetric Lighting,glowing neon lights,Cinematic Lighting,lens flare,metallic luster,moody lighting," +
            "Tyndall effect,light leaks,background light,available light"

    /**
     * 城市景观negativeprompt
     */
    const val promNegativeCityscapesStrings1 = "oversaturated,low contrast,underexposed,overexposed,lowres,low quality,people (optional)," +
            "pets (optional),cars (optional),animals (optional),solid background,plain background,asymmetrical buildings,jpeg artifacts,close-up,macro," +
            "surreal,multiple views,multiple angles,creepy,scary,blurry,grainy,unreal sky,weird colors,deformed structures"

    /**
     * 通用negativepormpt
     */
    const val promNegativeCommonStrings1 = "ugly,tiling,disfigured,deformed,low quality,pixelated,blurry,grains,grainy,text,watermark," +
            "signature,out of frame,disproportioned,bad proportions,gross proportions,bad anatomy,body out of frame,duplicate," +
            "cropped,cut off,draft,extra hands,extra arms,extra legs,extra fingers,extra limbs,long neck,mutation,mutilated," +
            "mutated hands,poorly drawn face,poorly drawn feet,poorly drawn hands,missing hands," +
            "missing arms,missing legs,missing fingers,fused fingers,unnatural pose,out of frame,low resolution," +
            "morbid,blank background,boring background,render,unreal engine"

    /**
     * 图片negativeprompt
     */
    const val promNegativeImagesStrings1 = "disfigured,disproportionate,bad anatomy,bad proportions,ugly," +
            "out of frame,mangled,asymmetric,cross-eyed,depressed,immature,stuffed animal,out of focus," +
            "high depth of field,cloned face,cloned head," +
            "age spot,skin blemishes,collapsed eyeshadow,asymmetric ears,imperfect eyes,floating hair (optional),unnatural," +
            "conjoined,missing limb,missing arm,missing leg,poorly drawn face,poorly drawn feet," +
            "poorly drawn hands,floating limb,disconnected limb,extra limb,malformed limbs,malformed hands," +
            "poorly rendered face,poor facial details,poorly rendered hands,double face," +
            "unbalanced body,unnatural body,lacking body,childish (optional),long body,cripple,old,fat,cartoon,3D,weird colors,unnatural skin tone,unnatural skin," +
            "stiff face,fused hand,skewed eyes,mustache (optional),beard (optional),surreal," +
            "cropped head,group of people"

    /**
     * 风景negativepromptstrings
     */
    const val promNegativeLandscapeStrings1 = "plain background,boring,plain,standard,homogenous," +
            "uncreative,unattractive,opaque,grayscale (optional),monochrome (optional)," +
            "distorted details,details are low,grains,grainy,foggy (optional)," +
            "dark (optional),blurry," +
            "portrait,oversaturated,low contrast,underexposed,overexposed,lowres,low quality,close-up,macro," +
            "surreal,multiple views,multiple angles"

    /***
     * 绘画negativepromptstrings
     */
    const val promNegativePaintingsStrings1 = "bad art,photorealistic,realism,realistic," +
            "stock image,stock photo,bad fan art,lazy art,text,stacked background,noise," +
            "poor detailing,human (optional),inaccurate trees,inaccurate sky," +
            "3d,render,CGI,unsmooth,unprofessional,bad artist,less creative,lowres,grainy"

    /**
     * 真实的negativeprompt
     */
    const val promNegativePhotorealisticStrings1 = "unnatural,unrealistic,cartoon,illustration,painting,drawing,unreal engine," +
            "black and white (optional),monochrome (optional),oversaturated,low saturation,surreal,underexposed," +
            "overexposed,jpeg artifacts,conjoined,aberrations,multiple levels,harsh lighting,anime,sketches,twisted," +
            "video game,photoshop,creative,UI,abstract,collapsed,rotten,extra windows"
}
