package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import app.ads.AdsActivity;

public class OverlayActivity extends AdsActivity {
}
