package com.welsato.manhairstyle_photoeditor2022.textact;

import app.sticker.IconBehavior;

public class TextStickerIcon extends IconBehavior {
}
