package com.obrino.fennelin.im.activity.groupmanage.update
