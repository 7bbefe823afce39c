package com.obrino.fennelin.widget.audio
